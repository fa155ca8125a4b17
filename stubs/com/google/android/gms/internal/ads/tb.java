// Stand-in for the Google Mobile Ads SDK's AppOpenAd: a load answers no fill; b.n = the
// full-screen content callback; b(activity) shows the ad (reports it shown).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestData;
import app.sticker.gallery.AppOpenLoadCallback;
import callbacks.AppOpenAdCallback;

public class tb {
    public final Content b = new Content();

    public static final class Content {
        public AppOpenAdCallback n;
    }

    public static void a(Context context, String adUnitId, AdRequestData request, AppOpenLoadCallback callback) {
        callback.onAdFailedToLoad("No fill.");
    }

    public void b(Activity activity) {
        b.n.onAdShowedFullScreenContent();
    }
}
