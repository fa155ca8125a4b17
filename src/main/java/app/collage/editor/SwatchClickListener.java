/*
 * Applies a swatch's colour to the edited text item and refreshes the editor's preview.
 */
package app.collage.editor;

import android.view.View;

/**
 * A colour square of the text editor: sets the text colour, or the background colour (which
 * replaces the bar) when background.
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final TextEditFragment fragment;
    public final int color;
    public final boolean background;

    public SwatchClickListener(TextEditFragment fragment, int color, boolean background) {
        this.fragment = fragment;
        this.color = color;
        this.background = background;
    }

    @Override
    public final void onClick(View view) {
        TextItemState textItem = fragment.textItem;
        // The bar is cleared because PhotoView draws the bar in preference to bgColor. The
        // transparent swatch stores 0, which draws no background.
        if (background) {
            textItem.bgColor = color;
            textItem.bar = false;
        } else {
            textItem.paint.setColor(color);
        }
        fragment.refreshPreview();
    }
}
