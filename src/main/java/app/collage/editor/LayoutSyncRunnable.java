/*
 * Posted work that either clears a PhotoView's busy flag or resizes the editor's overlay layers to
 * the main image. The mode fixed by the constructor picks which, and target is cast to the
 * matching type.
 */
package app.collage.editor;

import android.view.KeyEvent;

import com.telvivo.mytext.TextLibTestActivity;

public final class LayoutSyncRunnable implements Runnable {
    public final KeyEvent.Callback target;
    public final int mode;

    @Override
    public final void run() {
        switch(mode){
            case 0:
                ((PhotoView)target).busy = false;
                break;
            default:
                // Match both overlay layers to the size of the base image
                TextLibTestActivity activity = (TextLibTestActivity) target;
                // Sizes are read from the main image when this runs, so before that view is laid
                // out they are zero.
                activity.colorOverlayView.getLayoutParams().height = activity.mainImageView.getHeight();
                activity.colorOverlayView.getLayoutParams().width = activity.mainImageView.getWidth();
                activity.textViewContainer.getLayoutParams().height = activity.mainImageView.getHeight();
                activity.textViewContainer.getLayoutParams().width = activity.mainImageView.getWidth();
                // Re-runs the activity's focus handling as if focus had just been gained.
                activity.onWindowFocusChanged(true);
                break;
        }
    }

    public LayoutSyncRunnable(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }
}
