// Stand-in for the Google Mobile Ads SDK's MediaView: keeps the media content it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.client.NativeAdPair;

public class MediaView extends FrameLayout {
    public NativeAdPair mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(NativeAdPair mediaContent) {
        // Only stored; the SDK's MediaView also renders it.
        this.mediaContent = mediaContent;
    }
}
