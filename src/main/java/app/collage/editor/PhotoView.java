/*
 * Draws a multi-line text item on the photo as a movable, scalable sticker. The text, paint,
 * alignment, background and placement live in a TextItemState. layoutText turns them into lines
 * and contentBounds, drawContent paints them in content coordinates, and the base class handles
 * dragging and the remove and scale handles. The constructor shares its matrix with the text item
 * so moves are kept there, and a tap or the edit handle hands the view to the SingleTapListener.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ScaleGestureDetector;

/**
 * A text placed on the photo. Besides the remove and scale handles it has an edit handle (top
 * right, opens the editor like a tap) and a switch handle (bottom left, puts the text on a black
 * bar or takes it off).
 */
public final class PhotoView extends StickerView {
    public TextItemState textItem;
    /** Set by a tap and cleared once the message queue has moved on, so one tap opens one editor. */
    public boolean busy;
    public SingleTapListener singleTapListener;
    public Bitmap editIcon;
    public Bitmap switchIcon;
    public Bitmap barBitmap;
    public final Paint bgPaint = new Paint();
    /**
     * The lines of the text and the height of one line, both refreshed by layoutText.
     */
    public String[] lines;
    public float lineHeight;

    public PhotoView(Context context, TextItemState textItem, Bitmap removeIcon, Bitmap scaleIcon,
                     Bitmap editIcon, Bitmap switchIcon, Bitmap barBitmap) {
        super(context, removeIcon, scaleIcon);
        this.textItem = textItem;
        this.editIcon = editIcon;
        this.switchIcon = switchIcon;
        this.barBitmap = barBitmap;
        // Pinch gestures go to this view's ScaleListener; without a detector, the base class
        // ignores pinches.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        if (textItem.fontPath != null) {
            Typeface typeface = TypefaceLoader.load(context, textItem.fontPath);
            if (typeface != null) {
                textItem.paint.setTypeface(typeface);
            }
        }
        // The lines must be known before placing the text, because the default position below uses
        // their count.
        layoutText();
        // A saved matrix restores an earlier placement. Example of the default: y 200, ascent -30,
        // descent 10 and three lines give lineHeight 40 and top 200 - 30 - 80 = 90, so the third
        // baseline lands at 90 + 30 + 80 = 200.
        if (textItem.matrix != null) {
            content.matrix.set(textItem.matrix);
        } else {
            // x is the left edge and y the baseline of the last line.
            content.matrix.setTranslate(textItem.x,
                    textItem.y + textItem.paint.ascent() - (lines.length - 1) * lineHeight);
        }
        // The item now holds the very Matrix this view moves, so every later drag or scale shows
        // in textItem.matrix without a copy.
        textItem.matrix = content.matrix;
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    /** Splits the text into lines and sets contentBounds around them (with a small margin). */
    public void layoutText() {
        Paint paint = textItem.paint;
        // split drops trailing empty strings, so trailing newlines add no lines; empty text still
        // gives one empty line.
        lines = textItem.text.split("\n");
        lineHeight = paint.descent() - paint.ascent();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Example: lineHeight 40, a widest line of 100 and two lines give margin 10 and bounds
        // (-10, -10, 110, 90).
        float margin = lineHeight / 4;
        contentBounds.set(-margin, -margin, width + margin, lines.length * lineHeight + margin);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Layout is redone on every draw so changes to the text or paint show without a separate
        // call.
        layoutText();
        // The bar takes precedence over a background colour, and a bgColor of 0 draws no
        // background.
        if (textItem.bar && barBitmap != null) {
            canvas.drawBitmap(barBitmap, null, contentBounds, null);
        } else if (textItem.bgColor != 0) {
            bgPaint.setColor(textItem.bgColor);
            canvas.drawRect(contentBounds, bgPaint);
        }
        // This is the bounds width minus the two margins, which equals the widest line, so
        // alignment is measured within the text itself.
        float width = contentBounds.width() - lineHeight / 2;
        for (int i = 0; i < lines.length; i++) {
            float free = width - textItem.paint.measureText(lines[i]);
            // 0 aligns left, 1 centres, and any other value aligns right.
            float left = textItem.align == 0 ? 0 : textItem.align == 1 ? free / 2 : free;
            // Each baseline sits one ascent below the line's top, because ascent is negative.
            canvas.drawText(lines[i], left, i * lineHeight - textItem.paint.ascent(), textItem.paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The edit and switch handles go on the two remaining corners, drawn over the frame that
        // super already drew.
        if (selected) {
            drawHandle(canvas, 1, editIcon);
            drawHandle(canvas, 3, switchIcon);
        }
    }

    @Override
    protected boolean onExtraHandle(float x, float y) {
        // Called only while selected. The edit handle is tested first, so it wins wherever it
        // overlaps the switch handle.
        if (onHandle(1, editIcon, x, y)) {
            onSingleTap();
            return true;
        }
        if (onHandle(3, switchIcon, x, y)) {
            // Only the flag changes here; drawContent picks the bar or the background on the next
            // draw.
            textItem.bar = !textItem.bar;
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    protected void onSingleTap() {
        // With no listener, taps are ignored and busy stays false.
        if (busy || singleTapListener == null) {
            return;
        }
        busy = true;
        post(new LayoutSyncRunnable(this, 0));
        singleTapListener.onSingleTap(this);
    }
}
