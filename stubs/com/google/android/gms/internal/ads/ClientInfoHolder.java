// Stand-in for the ads SDK's wrapper around a ClientInfoLoader.
package com.google.android.gms.internal.ads;

public final class ClientInfoHolder {
    public final ClientInfoLoader loader;

    public ClientInfoHolder(ClientInfoLoader loader) {
        this.loader = loader;
    }
}
