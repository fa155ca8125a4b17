/*
 * Opens the category drawer on any touch of the toggle button, whether down, move or up, and
 * returns true so the event is consumed.
 */
package app.sticker.gallery;

import android.view.MotionEvent;
import android.view.View;

public final class GalleryTouchListener implements View.OnTouchListener {

    public final StickerGalleryFragment fragment;

    public GalleryTouchListener( StickerGalleryFragment fragment ) {
        this.fragment = fragment;
    }
   
    @Override 
    public boolean onTouch( View view, MotionEvent event ) {
        fragment.drawer.openDrawer(fragment.navList);
        return true;
    }

}
