package filter;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's GPUImage, which renders a bitmap through a filter off screen. Without
 * OpenGL it hands back an ARGB_8888 copy of the bitmap; it keeps the filter it was given.
 */
public class FilterProcessor {
    public FilterBase filter;

    /**
     * Never throws here, unlike GPUImage, whose constructor throws IllegalStateException when
     * OpenGL ES 2.0 is not supported.
     */
    public FilterProcessor(Context context) {
    }

    public void setFilter(FilterBase filter) {
        this.filter = filter;
    }

    public Bitmap filterBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
