// Stand-in for the app's interstitial gate (and the ads SDK's null check): no interstitial is ever
// held (the ad service answers no fill), so the gate goes on at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import callbacks.ResultCallback;

public final class m61 {
    public static ResultCallback c;

    public static void a(Activity activity) {
        if (c != null) {
            c.launchLargeImage();
        }
    }

    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
