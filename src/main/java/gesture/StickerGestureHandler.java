/*
 * Wraps another StickerGestureListener. onTouchEvent measures the angle of the line between the
 * first two pointers, records it when a pointer goes down, and on each move forwards the
 * difference through onRotate to the wrapped listener.
 */
package gesture;

import android.view.MotionEvent;

import app.sticker.gallery.StickerGestureListener;
import app.sticker.gallery.StickerTransform;

/**
 * Two-finger rotation detector. Each move hands the listener a StickerTransform whose rotation is
 * the fingers' turn in degrees since the second finger went down, negated (a clockwise turn of 10
 * gives -10), so postRotate(currentAngle - rotation) follows the fingers.
 */
public final class StickerGestureHandler implements StickerGestureListener {

    public final StickerGestureListener listener;
    public float startAngle;

    public StickerGestureHandler( StickerGestureListener listener ) {
        this.listener = listener;
    }

    public void onTouchEvent( MotionEvent event ) {
        // A single finger gives no line to measure, so such events are ignored.
        if (event.getPointerCount() < 2) {
            return;
        }
        float angle = (float)Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // A third finger going down also resets the start angle.
            startAngle = angle;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            StickerTransform transform = new StickerTransform(this);
            // kept within -180..180, so crossing the atan2 seam does not jump a whole turn
            transform.rotation = ((startAngle - angle) % 360 + 540) % 360 - 180;
            onRotate(transform);
        }
    }

    @Override
    public void onRotate( StickerTransform transform ) {
        listener.onRotate(transform);
    }

}
