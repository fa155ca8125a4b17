/*
 * Cache for one host: the remove and scale icons, decoded once and shared by every sticker view,
 * plus the gallery fragment to hide.
 */
package app.sticker.gallery;

import android.graphics.Bitmap;

import androidx.activity.result.MergedHost;

public final class StickerHostState {

    public MergedHost host;

    public Bitmap scaleIcon;
    public Bitmap removeIcon;

    public StickerGalleryFragment galleryFragment;

}
