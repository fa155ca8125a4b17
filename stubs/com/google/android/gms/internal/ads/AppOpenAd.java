// Stand-in for the Google Mobile Ads SDK's AppOpenAd: a load answers no fill; content.callback = the
// full-screen content callback; show(activity) shows the ad (reports it shown).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestData;
import app.sticker.gallery.AppOpenLoadCallback;
import callbacks.AppOpenAdCallback;

public class AppOpenAd {
    public final Content content = new Content();

    public static final class Content {
        public AppOpenAdCallback callback;
    }

    public static void load(Context context, String adUnitId, AdRequestData request, AppOpenLoadCallback callback) {
        callback.onAdFailedToLoad("No fill.");
    }

    public void show(Activity activity) {
        // Displays nothing and never reports dismissal, unlike the SDK.
        content.callback.onAdShowedFullScreenContent();
    }
}
