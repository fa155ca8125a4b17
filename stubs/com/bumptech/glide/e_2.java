// Stand-in for the app's big native-ad holder (merged into a Glide package), which only talks to
// the ad service: k = the held ad, i = a reload is pending. A load answers no fill.
package com.bumptech.glide;

import android.content.Context;

import nativead.NativeAdData;

public final class e_2 {
    public static NativeAdData k;
    public static boolean i;

    public static void d(Context context) {
    }
}
