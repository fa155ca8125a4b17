package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import filter.FilterBase;

/**
 * Stand-in for GPUImage's GPUImageView (OpenGL ES 2.0 is not available here). It shows the image
 * unchanged and keeps the ratio and the filter it is given.
 */
public class GPUImageView extends ImageView {
    public float ratio;
    public FilterBase filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored here; GPUImageView also requests a layout so that its onMeasure applies the
     * ratio.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setFilter(FilterBase filter) {
        this.filter = filter;
    }

    public void requestRender() {
        invalidate();
    }
}
