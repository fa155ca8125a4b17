// Stand-in for the Google Mobile Ads SDK's NativeAd.Image implementation: drawable = the drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public Drawable drawable;
}
