package app.collage.editor;

import com.telvivo.mytext.TextLibTestActivity;

import callback.EditorCallback;
import listener.HostListener;

/**
 * Passes the same activity reference in both roles, as an EditorCallback and as a HostListener.
 */
public final class ActivityBinding implements EditorCallback, HostListener {
    public final TextLibTestActivity activity;

    public ActivityBinding(TextLibTestActivity textLibTestActivity) {
        this.activity = textLibTestActivity;
    }

    /** A colour was picked: it becomes the overlay colour, and the overlay is refilled. */
    @Override
    public final void onColorChanged(int color) {
        activity.overlayColor = color;
        activity.onWindowFocusChanged(true);
    }

    /** The background image changed size: the overlay layers follow it once layout is done. */
    @Override
    public final void onImageViewSizeChanged(int width, int height) {
        activity.mainImageView.post(new LayoutSyncRunnable(activity, 1));
    }
}
