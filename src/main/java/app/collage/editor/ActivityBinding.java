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
}
