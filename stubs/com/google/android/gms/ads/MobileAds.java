// Stand-in for the Google Mobile Ads SDK's MobileAds: initialize(context, listener) reports done at once.
package com.google.android.gms.ads;

import android.content.Context;

import adsetup.AdLoadTask;

public final class MobileAds {
    public static void initialize(Context context, AdLoadTask listener) {
        // Passes no InitializationStatus.
        listener.loadInterstitialAd();
    }
}
