package app.sticker.gallery;

import android.view.View;
import android.widget.AdapterView;

public final class NavItemClickListener implements AdapterView.OnItemClickListener {

    public final StickerGalleryFragment fragment;

    public NavItemClickListener( StickerGalleryFragment fragment ) {
        this.fragment = fragment;
    }

    /**
     * The drawer call happens on every tap, including a tap on the position already shown.
     */
    @Override
    public void onItemClick( AdapterView parent, View view, int position, long id )  {
        fragment.drawer.closeDrawer(fragment.navList);
        // Only a change of category swaps the array, scrolls to the top and refreshes. Tapping the
        // current category again keeps the scroll position.
        if (fragment.selectedNavPosition != position) {
            // The grid is built on demand, because a category can be tapped before onActivityCreated has built
            // it.
            if (fragment.stickerGrid == null) { 
                fragment.buildStickerGrid(); 
            }
            // position 0 is the list header
            fragment.galleryAdapter.stickers = fragment.stickerGrid[position - 1];
            fragment.gridView.smoothScrollToPosition(0);
            fragment.galleryAdapter.notifyDataSetChanged();
        }
        fragment.selectedNavPosition = position;
    }

}
