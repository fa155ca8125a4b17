/*
 * Starts loading an interstitial ad for the given activity, using the ad unit id from string
 * resources, unless the task was created with mode 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import common.AdRequestOptions;

public final class InterstitialAdTask implements adsetup.AdLoadTask {
    public final int mode;
    public final Activity activity;

    public InterstitialAdTask(Activity activity_, int operation) {
        mode = operation;
        activity = activity_;
    }

    public final void loadInterstitialAd() {
        // Mode 0 makes the call a no-op, so no request is built.
        if (mode == 0) {
            return;
        }
        AdRequestOptions options = new AdRequestOptions(20);
        adrequest.AdRequestData request = new adrequest.AdRequestData(options);
        Context context = activity;
        String adUnitId = context.getResources().getString(R.string.interstital_ad_id);
        // The load handler is given this task, which holds the activity.
        adloader.InterstitialAdLoader.load(context, adUnitId, request, new adhandlers.InterstitialLoadHandler(2, this));
    }
}
