/*
 * Touch-driven crop view. onTouchEvent turns the finger's down point and current point into the
 * selection rectangle, and onDraw outlines it over the image. getCroppedImage maps the rectangle
 * through the inverse image matrix into bitmap pixels and cuts that region out. The picture must
 * be given through setImageBitmap, which stores the bitmap that is cut from and clears any old
 * selection.
 */
package com.telvivo.mytext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Shows the picture and a crop rectangle that the user drags out with a finger. Untouched or only
 * tapped, the whole picture is the crop.
 */
public class CropImageView extends ImageView {
    public Bitmap bitmap;
    /** The dragged rectangle in view coordinates; null for the whole picture. */
    public RectF selection;
    public float startX, startY;
    public final Paint paint = new Paint();
    public final int touchSlop;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the platform's density-scaled distance below which a movement still counts
        // as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFFFFD600);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        selection = null;
        super.setImageBitmap(bm);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (Math.abs(event.getX() - startX) > touchSlop || Math.abs(event.getY() - startY) > touchSlop) {
            selection = new RectF(Math.min(startX, event.getX()), Math.min(startY, event.getY()),
                    Math.max(startX, event.getX()), Math.max(startY, event.getY()));
            invalidate();
        } else {
            // A tap, or a finger that moves within the touch slop, selects nothing.
            selection = null;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selection != null) {
            canvas.drawRect(selection, paint);
        }
    }

    /** The part of the picture under the rectangle, or the whole picture. */
    public Bitmap getCroppedImage() {
        if (selection == null || getDrawable() == null) {
            return bitmap;
        }
        // View coordinates back to the drawable's, then to the bitmap's pixels.
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        // This extra scale covers a drawable whose intrinsic size differs from the bitmap's pixel
        // size; when the two are equal it is 1.
        toBitmap.postScale((float) bitmap.getWidth() / getDrawable().getIntrinsicWidth(),
                (float) bitmap.getHeight() / getDrawable().getIntrinsicHeight());
        RectF mapped = new RectF(selection);
        // The image matrix places the drawable inside the padding, so the padding is taken off
        // before inverting.
        mapped.offset(-getPaddingLeft(), -getPaddingTop());
        toBitmap.mapRect(mapped);
        Rect crop = new Rect();
        // Example: with no padding and a 2000-pixel-wide bitmap shown at half size, a selection
        // from (100, 50) to (300, 250) maps to (200, 100) to (600, 500).
        mapped.round(crop);
        // intersect clips a rectangle that spills past the picture to the picture's bounds; a
        // rectangle wholly outside, or one rounded to zero width or height, returns the whole
        // picture instead.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || crop.isEmpty()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
