// Stand-in for the ads SDK's version info.
package com.google.android.gms.internal.ads;

public final class VersionInfo {
    public final int a;
    public final int b;
    public final boolean c;
    public final boolean d;

    public VersionInfo(int a, int b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
