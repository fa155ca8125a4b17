package app.sticker.gallery;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the fragment for drawer callbacks. onCreateView passes it to setDrawerListener.
 */
public final class DrawerListenerAdapter extends DrawerLayout.SimpleDrawerListener {

    public final StickerGalleryFragment fragment;

    public DrawerListenerAdapter (StickerGalleryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The toggle slides out while the drawer is open and back in once it closes.
     */
    @Override
    public void onDrawerOpened( View drawerView ) {
        fragment.toggleButton.startAnimation(fragment.slideOutAnimation);
    }

    @Override
    public void onDrawerClosed( View drawerView ) {
        fragment.toggleButton.startAnimation(fragment.slideInAnimation);
    }

}
