// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package adsetup;

public interface AdLoadTask {
    void loadInterstitialAd();
}
