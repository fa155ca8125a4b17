// Stand-in for the ads SDK's singleton holder of shared loaders.
package adsdk;

import adutil.UriLoaders;

public final class AdSdk {
    public static final AdSdk instance = new AdSdk();
    public UriLoaders uriLoaders;
}
