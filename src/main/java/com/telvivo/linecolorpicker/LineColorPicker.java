/*
 * Colour strip view. The setters store a value and invalidate, onDraw splits the width evenly
 * among the colours, and onTouchEvent maps a lifted finger to a swatch, selects it and passes its
 * colour to the EditorCallback. The selection is a colour value, not an index.
 */
package com.telvivo.linecolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import callback.EditorCallback;

/**
 * A strip of colour swatches side by side. The selected one is drawn full height, the others
 * shorter; a tap selects the swatch under the finger and reports its colour.
 */
public class LineColorPicker extends View {
    public int[] colors = new int[0];
    public int selectedColor;
    public EditorCallback listener;
    public final Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(EditorCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.max avoids dividing by zero for an empty array, where the loop then draws nothing.
        float cell = (float) getWidth() / Math.max(1, colors.length);
        int inset = getHeight() / 5;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Matching is by value, so every swatch equal to the selected colour is drawn full
            // height.
            int top = colors[i] == selectedColor ? 0 : inset;
            canvas.drawRect(i * cell, top, (i + 1) * cell, getHeight() - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && colors.length > 0 && getWidth() > 0) {
            // Example: with width 300 and five colours, a lift at x = 130 gives 130 * 5 / 300 =
            // 2.17, truncated to index 2.
            int index = (int) (event.getX() * colors.length / getWidth());
            // The clamp keeps lifts at or past the edges in range, e.g. x = 300 gives 5, clamped
            // to 4.
            setSelectedColor(colors[Math.max(0, Math.min(colors.length - 1, index))]);
            if (listener != null) {
                listener.onColorChanged(selectedColor);
            }
        }
        // Returning true for ACTION_DOWN is what lets the later ACTION_UP arrive.
        return true;
    }
}
