// Stand-in for the app's big native-ad holder (merged into a Glide package), which only talks to
// the ad service: nativeAd = the held ad, loadPending = a reload is
// pending. A load answers no fill.
package com.bumptech.glide;

import android.content.Context;

import nativead.NativeAdData;

public final class BigNativeAdManager {
    public static NativeAdData nativeAd;
    public static boolean loadPending;

    public static void loadNativeAd(Context context) {
    }
}
