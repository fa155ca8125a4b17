/*
 * Sizes an image view to the largest box with its drawable's aspect ratio that fits the measure
 * specs, then passes each new laid-out size to a HostListener. onMeasure works out the size, and
 * the framework then calls onSizeChanged, which forwards the width and height to whatever listener
 * is set.
 */
package com.telvivo.common_library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import listener.HostListener;

/**
 * Takes the largest size with the picture's aspect that fits the space it is given, and reports
 * each size change to its listener.
 */
public class ScalableImageView extends ImageView {
    public HostListener sizeListener;

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageViewSizeChanged(HostListener listener) {
        this.sizeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without a drawable, or with one that has no intrinsic size, no ratio can be formed, so
        // ImageView measures as usual.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // With no limit given, the picture's own size is the limit.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? dw : MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? dh : MeasureSpec.getSize(heightMeasureSpec);
        // The spec size is used as a limit whatever its mode, and the picture can be scaled up as
        // well as down: a 400x200 drawable, 300 wide by up to 600 high, gives min(0.75, 3) = 0.75,
        // so 300x150.
        float scale = Math.min((float) w / dw, (float) h / dh);
        // Math.max keeps each side at least one pixel when rounding a very thin picture would give
        // zero.
        setMeasuredDimension(Math.max(1, Math.round(dw * scale)), Math.max(1, Math.round(dh * scale)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeListener != null) {
            sizeListener.onImageViewSizeChanged(w, h);
        }
    }
}
