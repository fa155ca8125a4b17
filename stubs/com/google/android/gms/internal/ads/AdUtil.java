// Stand-in for the ads SDK's util holder: the main-thread handler and a float setting.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public float a;
}
