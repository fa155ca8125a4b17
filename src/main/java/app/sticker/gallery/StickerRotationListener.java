/*
 * Applies rotate gestures to a StickerTextView and snaps the result to a multiple of 90 degrees
 * when it comes within 4 degrees of one. It also brings a selected sticker view to the front.
 * onRotate reads the current angle from the view's matrix and rotates the matrix about the content
 * center.
 */
package app.sticker.gallery;

import android.graphics.Matrix;

import app.collage.editor.ActionListener;
import app.collage.editor.StickerView;

public final class StickerRotationListener implements ActionListener, StickerGestureListener {

    public final Object target;

    public StickerRotationListener( Object target ) {
        this.target = target;
    }

    @Override
    public void onRotate( StickerTransform transform ) {
        float rotation = transform.rotation;
        StickerTextView textView = (StickerTextView)target;
        textView.content.matrix.getValues(textView.matrixValues);
        // The angle, in whole degrees, comes from the matrix's skew-x and scale-x entries; skew 0
        // with a positive scale gives 0.
        float angle = Math.round(Math.atan2(
            textView.matrixValues[Matrix.MSKEW_X], textView.matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));

        // an axis-aligned sticker stays put while the gesture changes the angle only slightly
        if ((angle == 0.0f || angle == 90.0f || angle == 180.0f || angle == -180.0f || angle == -90.0f)
                && Math.abs(textView.currentAngle - rotation) < 4) {
            textView.aligned = true;
            return;
        }

        // snap toward an axis the new angle comes within 4 degrees of
        if (Math.abs(angle - textView.currentAngle + rotation) < 4) {
            rotation = textView.currentAngle - angle;
            textView.aligned = true;
        } else if (Math.abs(90.0f - (angle - textView.currentAngle + rotation)) < 4) {
            rotation = textView.currentAngle + 90.0f - angle;
            textView.aligned = true;
        } else if (Math.abs(180.0f - (angle - textView.currentAngle + rotation)) < 4) {
            rotation = textView.currentAngle + 180.0f - angle;
            textView.aligned = true;
        } else if (Math.abs(-180.0f - (angle - textView.currentAngle + rotation)) < 4) {
            rotation = textView.currentAngle - 180.0f - angle;
            textView.aligned = true;
        } else if (Math.abs(-90.0f - (angle - textView.currentAngle + rotation)) < 4) {
            rotation = textView.currentAngle - 90.0f - angle;
            textView.aligned = true;
        } else {
            textView.aligned = false;
        }

        // The pivot is the center of the content bounds, mapped through the matrix into view
        // coordinates.
        textView.scaleCenter[0] = textView.contentBounds.centerX();
        textView.scaleCenter[1] = textView.contentBounds.centerY();
        textView.content.matrix.mapPoints(textView.scaleCenter, textView.scaleCenter);
        Matrix matrix = textView.content.matrix;
        // Rotates by the change from the stored angle, then stores the new angle for the next
        // step.
        matrix.postRotate(textView.currentAngle - rotation, textView.scaleCenter[0], textView.scaleCenter[1]);
        textView.currentAngle = rotation;
        textView.invalidate();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSelected( StickerView view ) {
        view.bringToFront();
    }

}
