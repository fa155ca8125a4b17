/*
 * Handles clicks from the gallery header and the OK button and tells them apart by view id. Header
 * clicks go to StickerGalleryFragment.handleBack. OK clears all grid selection flags and takes the
 * picks out of selectedStickers. If stickerHost is null it then hides the gallery; otherwise it
 * builds a StickerTextView for each pick in the host's target container and hides the gallery
 * fragment. It reads and writes only the fragment's public fields, and it schedules a DelayedTask
 * that reaches the fragment back through this listener.
 */
package app.sticker.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.MergedHost;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

/**
 * Handles both the header text and the OK button. onCreateView wires both to this one listener.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Public so that DelayedTask can reach the fragment when it is given this listener as its
     * target.
     */
    public final StickerGalleryFragment fragment;

    public ButtonClickListener( StickerGalleryFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        // A view has one id, so at most one of the two branches runs per click.
        int viewId = view.getId(); 
        if (viewId == R.id.textView_header) {
            fragment.handleBack();
        }
        if (viewId == R.id.sticker_gallery_ok) {
            (new Handler()).postDelayed(new DelayedTask(2, this), 30000);
            confirm: {
                int i;
                int j;
                int k;
                // The flags in every category are cleared before the picks are read, so the grid
                // shows nothing selected the next time it is rebound, the picked items included.
                for (i = 0; i <= fragment.stickerGrid.length - 1; i++) {
                    for (k = 0, j = fragment.stickerGrid[i].length; k <= j - 1; k++) {
                        fragment.stickerGrid[i][k].selected = 0;
                    }
                }
                int size = fragment.selectedStickers.size();
                // With no picks the gallery stays up: the user gets a toast, then the category
                // drawer opens.
                if (size == 0) {
                    Context context = fragment.activity;
                    Toast toast = Toast.makeText(context, "Please Select Sticker!", Toast.LENGTH_LONG);
                    toast.show();

                    fragment.drawer.openDrawer(fragment.navList);
                    break confirm;
                }
                // The picks are copied out because selectedStickers is emptied next, before any
                // sticker view is built.
                StickerItem[] stickerArray = new StickerItem[size];
                for (j = 0; j < size; j++) { 
                    stickerArray[j] = (StickerItem)fragment.selectedStickers.get(j);
                }
                fragment.selectedStickers.clear();

                // With no host the picks are dropped and the gallery is hidden;
                // commitAllowingStateLoss lets the hide commit even after the activity has saved
                // its state.
                if (fragment.stickerHost == null) {
                    FragmentActivity activity = fragment.getActivity();

                    FragmentManager manager = activity.getSupportFragmentManager();

                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.hide(fragment.self);
                    transaction.commitAllowingStateLoss();
                    break confirm;
                }

                for (k = 0; k <= size - 1; k++) {
                    stickerArray[k].getClass();
                }

                if (fragment.mode > 0) {
                    break confirm;
                }

                View progress = fragment.progressView;
                if (progress != null) {
                    progress.setVisibility(View.INVISIBLE);
                }

                MergedHost host = fragment.stickerHost;
                if (host != null) {
                    StickerHostState state = (StickerHostState)host.state;
                    // Each icon is decoded once per host state and then shared by every sticker
                    // view from this confirm and later ones.
                    if (state.removeIcon == null) {
                        Resources resources = ((FragmentActivity)host.owner).getResources();
                        state.removeIcon = BitmapFactory.decodeResource(resources, R.drawable.remove_text);
                    }

                    if (state.scaleIcon == null) {
                        Resources resources = ((FragmentActivity)host.owner).getResources();
                        state.scaleIcon = BitmapFactory.decodeResource(resources, R.drawable.scale_text);
                    }

                    // Builds one view per pick, in pick order, from the sticker's own bitmap plus
                    // the shared icons, and adds it on top of the host's container.
                    for (i = 0; i < size; i++) {
                        stickerArray[i].getClass();

                        Resources resources = ((FragmentActivity)host.owner).getResources();
                        Bitmap bitmap = BitmapFactory.decodeResource(resources, stickerArray[i].resId);
                        Bitmap removeIcon = state.removeIcon;
                        Bitmap scaleIcon = state.scaleIcon;

                        StickerTextView stickerText = new StickerTextView(
                            (FragmentActivity)host.owner,
                            bitmap, 
                            null,
                            removeIcon, 
                            scaleIcon,
                            stickerArray[i].resId, 
                            null
                        );
                        stickerText.setTextAndStickerViewSelectedListener(
                            new StickerRotationListener((ViewGroup)host.target)
                        );
                        ((ViewGroup)host.target).addView(stickerText);
                    }

                    FragmentActivity activity2 = (FragmentActivity)host.owner;
                    FragmentManager manager2 = activity2.getSupportFragmentManager();

                    // The fragment is looked up by tag only the first time, then cached for later
                    // hides, handleBack included.
                    if (state.galleryFragment == null) {
                        state.galleryFragment = (StickerGalleryFragment)manager2.findFragmentByTag("myStickerFragmentTag");
                    }

                    FragmentTransaction transaction2 = manager2.beginTransaction();
                    transaction2.hide(state.galleryFragment);
                    transaction2.commitAllowingStateLoss();
                    break confirm;
                }

                FragmentActivity activity3 = fragment.getActivity();
                FragmentManager manager3 = activity3.getSupportFragmentManager();
                FragmentTransaction transaction3 = manager3.beginTransaction();
                transaction3.hide(fragment.self);
                transaction3.commitAllowingStateLoss();
            }
        }
    }

}
