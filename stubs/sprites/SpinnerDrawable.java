// Stand-in for SpinKit's Sprite drawable (not served): draws five still bars (a wave) in its colour.
package sprites;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class SpinnerDrawable extends Drawable {
    public int color;

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        Rect r = getBounds();
        float w = r.width() / 9f;
        for (int i = 0; i < 5; i++) {
            canvas.drawRect(r.left + 2 * i * w, r.top, r.left + (2 * i + 1) * w, r.bottom, paint);
        }
    }

    /**
     * Ignored here; SpinKit's Sprite keeps the alpha and draws with it.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
