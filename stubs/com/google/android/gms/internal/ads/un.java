// Stand-in for the Google Mobile Ads SDK's NativeAd.Image implementation: b = the drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class un {
    public Drawable b;
}
