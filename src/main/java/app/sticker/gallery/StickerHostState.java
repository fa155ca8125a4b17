package app.sticker.gallery;

import android.graphics.Bitmap;

import androidx.activity.result.d_2;

/**
 * Per-host cache of the two control icons and of the gallery fragment found by tag.
 */
public final class StickerHostState {

    public d_2 host;

    public Bitmap scaleIcon;
    public Bitmap removeIcon;

    public StickerGalleryFragment galleryFragment;

}
