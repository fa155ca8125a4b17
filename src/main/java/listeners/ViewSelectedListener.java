/*
 * Keeps a selected sticker on top of its siblings: selection raises the sticker in its parent's
 * child order and redraws the container, and a reset does nothing.
 */
package listeners;

import android.view.ViewGroup;

import app.collage.editor.ActionListener;
import app.collage.editor.StickerView;
import app.collage.editor.TextLibFragment;

/**
 * Kind 29: a selected text is drawn above the other views of its container.
 */
public final class ViewSelectedListener implements ActionListener {
    public final ViewGroup container;

    public ViewSelectedListener(TextLibFragment owner, ViewGroup container, int kind) {
        this.container = container;
    }

    @Override
    public void onSelected(StickerView stickerView) {
        stickerView.bringToFront();
        // Redraws the container after the reorder so the new stacking shows on screen.
        container.invalidate();
    }

    @Override
    public void onReset() {
    }
}
