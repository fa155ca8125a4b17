package app.sticker.gallery;

import drawer.DrawerListener;

/**
 * Holds the fragment for drawer callbacks. z() passes it to setDrawerListener.
 */
public final class DrawerListenerAdapter implements DrawerListener {

    public final StickerGalleryFragment fragment;

    public DrawerListenerAdapter (StickerGalleryFragment fragment) {
        this.fragment = fragment;
    }

}
