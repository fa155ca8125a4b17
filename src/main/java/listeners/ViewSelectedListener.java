package listeners;

import android.view.ViewGroup;

import app.collage.editor.ActionListener;
import app.collage.editor.StickerView;
import app.collage.editor.TextLibFragment;

/**
 * Kind 29: a selected text is drawn above the other views of its container.
 */
public final class ViewSelectedListener implements ActionListener {
    public final TextLibFragment owner;
    public final ViewGroup container;
    public final int kind;

    public ViewSelectedListener(TextLibFragment owner, ViewGroup container, int kind) {
        this.owner = owner;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onSelected(StickerView stickerView) {
        stickerView.bringToFront();
        container.invalidate();
    }

    @Override
    public void onReset() {
    }
}
