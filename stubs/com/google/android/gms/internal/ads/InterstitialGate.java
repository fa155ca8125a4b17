// Stand-in for the app's interstitial gate (and the ads SDK's null check): no interstitial is ever
// held (the ad service answers no fill), so the gate goes on at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import callbacks.ResultCallback;

public final class InterstitialGate {
    public static ResultCallback callback;

    public static void show(Activity activity) {
        if (callback != null) {
            callback.onGatePassed();
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
