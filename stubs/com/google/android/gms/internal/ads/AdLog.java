// Stand-in for the Google Mobile Ads SDK's log helper.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLog {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void w(String message) {
        Log.w("Ads", message);
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }
}
