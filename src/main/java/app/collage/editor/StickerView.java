/*
 * Base view for items laid on a photo. Content is drawn in its own coordinates and mapped by one
 * Matrix, and every hit test, corner and handle position goes through that matrix or its inverse,
 * so rotation and scaling stay consistent. onTouchEvent picks a mode on ACTION_DOWN (remove,
 * subclass handle, scale handle, drag or miss), applies it on each move and clears it on up or
 * cancel. Selection is exclusive among StickerView siblings and is reported to the ActionListener.
 */
package app.collage.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

/**
 * Base of the views placed on the photo (texts and stickers): draws its content through
 * content.matrix and, while selected, a frame with a remove handle (top left) and a scale/turn
 * handle (bottom right). One finger drags, a pinch goes to the subclass's ScaleListener.
 */
public abstract class StickerView extends View {

    /** Holds the matrix that places the content on the view. */
    public static final class Transformer {
        /**
         * Subclasses may hand this matrix to their model so the placement is kept there.
         */
        public final Matrix matrix = new Matrix();
    }

    public final Transformer content = new Transformer();
    /** The content's own rectangle, before content.matrix. */
    public final RectF contentBounds = new RectF();
    /** Scratch point: the content centre mapped through the matrix. */
    public final float[] scaleCenter = new float[2];
    /**
     * Updated only by the scale handle; pinches leave it unchanged.
     */
    public float currentScale = 1f;
    public ActionListener listener;
    /**
     * Left null here and set by subclasses; null disables pinch handling.
     */
    public ScaleGestureDetector scaleDetector;
    public Bitmap removeIcon;
    public Bitmap scaleIcon;
    /**
     * While true, the frame and handles are drawn and the handles respond to touches.
     */
    public boolean selected;
    /** 0 none, 1 drag, 2 scale handle, 3 pinch. */
    public int touchMode;
    /**
     * Pointer position at the previous event; each move applies the difference from it.
     */
    public float lastX, lastY;
    /**
     * Where the gesture began, used to tell a tap from a drag.
     */
    public float downX, downY;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, Bitmap removeIcon, Bitmap scaleIcon) {
        super(context);
        this.removeIcon = removeIcon;
        this.scaleIcon = scaleIcon;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(Color.WHITE);
    }

    /** Draws the content in its own coordinates (content.matrix is already applied). */
    protected abstract void drawContent(Canvas canvas);

    public boolean isDecorateViewSelected() {
        return selected;
    }

    public void setDecorateViewSelected(boolean selected) {
        this.selected = selected;
        // Only deselection reports onReset; select() reports a selection itself.
        if (!selected && listener != null) {
            listener.onReset();
        }
        invalidate();
    }

    public void setTextAndStickerViewSelectedListener(ActionListener listener) {
        this.listener = listener;
    }

    /** Called after the remove dialog took the view out of its parent. */
    public void onStickerRemoved() {
        if (listener != null) {
            listener.onReset();
        }
    }

    /** The scale of content.matrix (length of its x axis). */
    public float getScale() {
        float[] values = new float[9];
        content.matrix.getValues(values);
        // The length of the matrix's x axis ignores rotation: a scale of 2 turned 90° stores (0,
        // 2), which gives 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Corner i of the content (0 top left, 1 top right, 2 bottom right, 3 bottom left) on screen. */
    public float[] corner(int i) {
        // Example: i = 2 takes (right, bottom), and i = 3 takes (left, bottom).
        float[] point = {i == 1 || i == 2 ? contentBounds.right : contentBounds.left,
                i >= 2 ? contentBounds.bottom : contentBounds.top};
        content.matrix.mapPoints(point);
        return point;
    }

    /** True when (x, y) falls on the handle drawn at corner i. */
    public boolean onHandle(int i, Bitmap icon, float x, float y) {
        if (icon == null) {
            return false;
        }
        float[] point = corner(i);
        // The hit radius is three quarters of the icon width, counting that width as at least 24:
        // a 48-pixel icon gives 36, and a 16-pixel icon gives 18.
        return Math.hypot(x - point[0], y - point[1]) <= Math.max(icon.getWidth(), 24) * 0.75f;
    }

    public boolean onContent(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is mapped back into content coordinates, so a rotated or scaled item is hit
        // exactly on its own shape.
        content.matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return contentBounds.contains(point[0], point[1]);
    }

    /** Draws icon centred on corner i. */
    public void drawHandle(Canvas canvas, int i, Bitmap icon) {
        if (icon != null) {
            float[] point = corner(i);
            canvas.drawBitmap(icon, point[0] - icon.getWidth() / 2f, point[1] - icon.getHeight() / 2f, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the content is drawn through the matrix. The frame and handles are drawn after
        // restore, at the mapped corners, so they keep their size at any scale.
        canvas.save();
        canvas.concat(content.matrix);
        drawContent(canvas);
        canvas.restore();
        if (selected) {
            float[] pts = new float[16];
            // Four edges, each running from corner i to the next and wrapping 3 back to 0, with
            // four floats per edge.
            for (int i = 0; i < 4; i++) {
                float[] from = corner(i), to = corner((i + 1) % 4);
                pts[i * 4] = from[0]; pts[i * 4 + 1] = from[1]; pts[i * 4 + 2] = to[0]; pts[i * 4 + 3] = to[1];
            }
            canvas.drawLines(pts, framePaint);
            drawHandle(canvas, 0, removeIcon);
            drawHandle(canvas, 2, scaleIcon);
        }
    }

    /** A subclass's own handles; true when the touch was taken. */
    protected boolean onExtraHandle(float x, float y) {
        return false;
    }

    /** A tap (down and up without moving) on the content. */
    protected void onSingleTap() {
    }

    public void showRemoveDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.text_remove_confirm)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, this))
                .setNegativeButton(android.R.string.cancel, new NoOpClickListener())
                .show();
    }

    public void select() {
        // Deselects every other selected StickerView in the same parent, so at most one item there
        // shows its frame; each deselected item reports onReset.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != this && child instanceof StickerView && ((StickerView) child).selected) {
                    ((StickerView) child).setDecorateViewSelected(false);
                }
            }
        }
        setDecorateViewSelected(true);
        if (listener != null) {
            listener.onSelected(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // The detector sees events only during a gesture. On a fresh ACTION_DOWN, touchMode is 0,
        // so the down event is fed to it below once a mode is chosen.
        if (scaleDetector != null && touchMode != 0) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The tests run in order: remove handle, subclass handles, scale handle, then
                // content. The handles respond only while the item is selected.
                if (selected && onHandle(0, removeIcon, x, y)) {
                    showRemoveDialog();
                    return true;
                }
                if (selected && onExtraHandle(x, y)) {
                    return true;
                }
                if (selected && onHandle(2, scaleIcon, x, y)) {
                    touchMode = 2;
                } else if (onContent(x, y)) {
                    touchMode = 1;
                    select();
                } else {
                    // A miss deselects the item and returns false so the touch can go to another
                    // view beneath.
                    if (selected) {
                        setDecorateViewSelected(false);
                    }
                    return false;
                }
                if (scaleDetector != null) {
                    scaleDetector.onTouchEvent(event);
                }
                downX = lastX = x;
                downY = lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger during a drag turns it into a pinch, which stops the one-finger
                // drag. In scale-handle mode, a second finger changes nothing.
                if (touchMode == 1) {
                    touchMode = 3;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    content.matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == 2) {
                    // The centre is recomputed on every move because the matrix has changed since
                    // the last one.
                    scaleCenter[0] = contentBounds.centerX();
                    scaleCenter[1] = contentBounds.centerY();
                    content.matrix.mapPoints(scaleCenter);
                    float cx = scaleCenter[0], cy = scaleCenter[1];
                    // This is the ratio of distances from the centre: a finger moving from 50 to
                    // 100 pixels away scales by 2. The previous distance is held at 1 or more so a
                    // finger on the centre cannot cause a division by zero.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.max(1, Math.hypot(lastX - cx, lastY - cy)));
                    // The angle swept around the centre since the last event; moving from straight
                    // right to straight down gives 90°.
                    float turn = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    content.matrix.postScale(scale, scale, cx, cy);
                    content.matrix.postRotate(turn, cx, cy);
                    currentScale = getScale();
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a drag-mode touch that moved less than 10 pixels and lasted under 300
                // ms; a pinch never counts as a tap.
                if (touchMode == 1 && Math.hypot(x - downX, y - downY) < 10
                        && event.getEventTime() - event.getDownTime() < 300) {
                    onSingleTap();
                }
                touchMode = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                return true;
        }
        // Other actions, such as a second finger lifting, are consumed without any change.
        return true;
    }
}
