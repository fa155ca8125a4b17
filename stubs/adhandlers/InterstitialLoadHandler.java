// Stand-in for the app's InterstitialAdLoadCallback of the Google Mobile Ads SDK; no ad ever loads.
package adhandlers;

import android.util.Log;

import app.ui.InterstitialAdTask;

public final class InterstitialLoadHandler {
    public InterstitialLoadHandler(int kind, InterstitialAdTask task) {
    }

    /**
     * A plain string stands in for LoadAdError.
     */
    public void onAdFailedToLoad(String error) {
        Log.d("InterstitialAd", error);
    }
}
