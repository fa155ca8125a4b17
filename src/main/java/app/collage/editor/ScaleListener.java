/*
 * Pinch-to-zoom listener that scales either a PhotoView (mode 0) or a StickerTextView (any other
 * mode) about the centre of its content. Each scale event maps the content bounds' centre through
 * the current matrix, floors the event's scale factor, post-scales the matrix about that point,
 * stores the resulting scale and redraws.
 */
package app.collage.editor;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import app.sticker.gallery.StickerTextView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Typed as StickerView so one field can hold either target. onScale casts it according to
     * mode, so mode and target type must match.
     */
    public final StickerView target;
    /**
     * Not final, so changing it after construction changes which cast onScale makes.
     */
    public int mode;

    /**
     * PhotoView targets use mode 0.
     */
    public ScaleListener(PhotoView photoView) {
        this(photoView, 0);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch(mode){
            case 0: {
                PhotoView photoView = (PhotoView) target;
                scaleGestureDetector.getScaleFactor();
                float scale;
                Matrix matrix;
                if (scaleGestureDetector.isInProgress()) {
                    // The centre of the content bounds is taken in content coordinates and then
                    // mapped through the matrix to view coordinates, so the scaling pivots on the
                    // content's displayed centre.
                    photoView.scaleCenter[0] = photoView.contentBounds.centerX();
                    photoView.scaleCenter[1] = photoView.contentBounds.centerY();
                    photoView.content.matrix.mapPoints(photoView.scaleCenter, photoView.scaleCenter);
                    // The factor is floored at 0.8 for each event: a pinch reporting 0.5 shrinks
                    // by 0.8, while 1.1 enlarges by 1.1.
                    scale = Math.max(0.8f, scaleGestureDetector.getScaleFactor());
                    matrix = photoView.content.matrix;
                } else {
                    photoView.scaleCenter[0] = photoView.contentBounds.centerX();
                    photoView.scaleCenter[1] = photoView.contentBounds.centerY();
                    photoView.content.matrix.mapPoints(photoView.scaleCenter, photoView.scaleCenter);
                    scale = Math.max(0.8f, scaleGestureDetector.getScaleFactor());
                    matrix = photoView.content.matrix;
                }
                matrix.postScale(scale, scale, photoView.scaleCenter[0], photoView.scaleCenter[1]);
                // The cached scale is refreshed from the matrix after every change.
                photoView.currentScale = photoView.getScale();
                photoView.invalidate();
                return true;
            }
            default: {
                StickerTextView stickerTextView = (StickerTextView) target;
                scaleGestureDetector.getScaleFactor();
                float scale;
                Matrix matrix;
                if (scaleGestureDetector.isInProgress()) {
                    stickerTextView.scaleCenter[0] = stickerTextView.contentBounds.centerX();
                    stickerTextView.scaleCenter[1] = stickerTextView.contentBounds.centerY();
                    stickerTextView.content.matrix.mapPoints(stickerTextView.scaleCenter, stickerTextView.scaleCenter);
                    // Text stickers use StickerTextView.minScale as the floor instead of 0.8.
                    scale = Math.max(StickerTextView.minScale, scaleGestureDetector.getScaleFactor());
                    matrix = stickerTextView.content.matrix;
                } else {
                    stickerTextView.scaleCenter[0] = stickerTextView.contentBounds.centerX();
                    stickerTextView.scaleCenter[1] = stickerTextView.contentBounds.centerY();
                    stickerTextView.content.matrix.mapPoints(stickerTextView.scaleCenter, stickerTextView.scaleCenter);
                    scale = Math.max(StickerTextView.minScale, scaleGestureDetector.getScaleFactor());
                    matrix = stickerTextView.content.matrix;
                }
                matrix.postScale(scale, scale, stickerTextView.scaleCenter[0], stickerTextView.scaleCenter[1]);
                stickerTextView.currentScale = stickerTextView.getScale();
                stickerTextView.invalidate();
                return true;
            }
        }
    }

    /**
     * Text stickers use mode 1.
     */
    public ScaleListener(StickerTextView stickerTextView) {
        this(stickerTextView,1);
    }

    public ScaleListener(StickerView target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
