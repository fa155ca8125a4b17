/*
 * Callback contract for a sticker becoming selected and for the selection being reset.
 */
package app.collage.editor;

public interface ActionListener {
    void onSelected(StickerView stickerView);

    void onReset();
}
