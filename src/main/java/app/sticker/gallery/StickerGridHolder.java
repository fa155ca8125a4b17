/*
 * Keeps a grid cell's image and badge views in the cell's tag for reuse.
 */
package app.sticker.gallery;

import android.widget.ImageView;

public final class StickerGridHolder {

    public ImageView imageView;

    public ImageView selectedBadge;
}
