/*
 * Draws a bitmap sticker inside the StickerView base, whose content matrix places it. Touches go
 * to the rotation detector only when the base's touchMode is non-zero, and always go on to the
 * base's own handling afterwards. The matrix is set once, either from the saved state in the
 * constructor or by centring in the first onSizeChanged. getStickerData saves the matrix with the
 * resource id and the tag, so passing that state back to the constructor restores the same
 * placement.
 */
package app.sticker.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.collage.editor.ScaleListener;
import app.collage.editor.StickerView;
import editor.StateSnapshot;
import gesture.StickerGestureHandler;

/**
 * An image sticker on the photo. One finger drags, a pinch scales (ScaleListener mode 1), two
 * fingers turn it through StickerGestureHandler and StickerRotationListener, which snaps to the
 * axes. A new sticker starts centred; a restored one takes back its saved matrix.
 */
public final class StickerTextView extends StickerView {

    /** The smallest factor one pinch event applies: a factor of 0.5 is raised to this. */
    public static float minScale = 0.8f;

    public final Bitmap image;
    public final int resId;
    public final String tag;
    public final float[] matrixValues = new float[9];
    /** The rotation of the current two-finger gesture already applied, 0 when a gesture starts. */
    public float currentAngle;
    public boolean aligned;
    public boolean placed;
    public final StickerGestureHandler rotationDetector;

    public StickerTextView( Context context, Bitmap image, StickerSavedState state, Bitmap removeIcon,
            Bitmap scaleIcon, int resId, String tag ) {
        super(context, removeIcon, scaleIcon);
        this.image = image;
        this.resId = resId;
        this.tag = tag;
        // The content bounds are the bitmap's own pixels starting at the origin, and the matrix
        // then maps them.
        contentBounds.set(0, 0, image.getWidth(), image.getHeight());
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        rotationDetector = new StickerGestureHandler(new StickerRotationListener(this));
        if (state != null) {
            // The placement is restored here, and placed stops onSizeChanged from centring over
            // it.
            content.matrix.set(state.transformState.matrix);
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed) {
            // Example: a 100 px wide bitmap in a 500 px wide view moves right by 200 px, which
            // centres it; the height is handled the same way.
            content.matrix.postTranslate((w - image.getWidth()) / 2f, (h - image.getHeight()) / 2f);
            // placed is set here so that later size changes keep the user's placement.
            placed = true;
        }
    }

    @Override
    protected void drawContent( Canvas canvas ) {
        canvas.drawBitmap(image, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger starts a new gesture, so its rotation is measured from zero.
            currentAngle = 0;
        }
        if (touchMode != 0) {
            rotationDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /** The image's resource id, the tag and the matrix. */
    public StickerSavedState getStickerData() {
        StickerSavedState state = new StickerSavedState();
        // StateSnapshot wraps the current matrix so it can be saved and handed back as state.
        state.transformState = new StateSnapshot(content.matrix);
        state.resId = resId;
        state.tag = tag;
        return state;
    }

}
