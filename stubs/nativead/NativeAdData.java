// Stand-in for the Google Mobile Ads SDK's NativeAd.
package nativead;

import ads.client.NativeAdPair;

/**
 * This stub declares only seven of NativeAd's getters.
 */
public abstract class NativeAdData {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getStore();
    public abstract String getAdvertiser();
    public abstract Double getStarRating();
    public abstract NativeAdPair getMediaContent();
}
