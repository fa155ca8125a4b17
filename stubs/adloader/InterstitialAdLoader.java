// Stand-in for the Google Mobile Ads SDK's InterstitialAd.load: answers no fill.
package adloader;

import android.content.Context;

import adhandlers.InterstitialLoadHandler;
import adrequest.AdRequestData;

public final class InterstitialAdLoader {
    public static void load(Context context, String adUnitId, AdRequestData request, InterstitialLoadHandler handler) {
        // Fails synchronously; the SDK calls back later.
        handler.onAdFailedToLoad("No fill.");
    }
}
