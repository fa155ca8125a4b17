// Stand-in for the ads SDK's wrapper around a g9.
package com.google.android.gms.internal.ads;

public final class h9 {
    public final g9 loader;

    public h9(g9 loader) {
        this.loader = loader;
    }
}
