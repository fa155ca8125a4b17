/*
 * Runs the gallery's deferred steps, each posted to a Handler or a view. The target's type depends
 * on kind: StickerGalleryFragment for 0 and 1, and ButtonClickListener for any other kind, where
 * the task reaches the fragment through the listener's field.
 */
package app.sticker.gallery;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Deferred gallery work: kind 0 measures the toggle button, kind 1 opens the drawer,
 * any other kind hides the gallery after a confirm.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask( int kind, Object target ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    StickerGalleryFragment fragment = (StickerGalleryFragment)target;
                    // getLocationOnScreen fills in x and then y, and adding the width gives the
                    // toggle's right edge: x 0 with width 48 gives toggleEdgeX 48. The task is
                    // posted from onCreateView, so it runs later on the main thread.
                    int[] coords = new int[2];
                    fragment.toggleButton.getLocationOnScreen(coords);
                    fragment.toggleEdgeX = coords[0] + fragment.toggleButton.getWidth();
                }
                break;
            case 1:
                {
                    StickerGalleryFragment fragment = (StickerGalleryFragment)target;
                    fragment.drawer.openDrawer(fragment.navList);
                }
                break;
            default:
                {
                    final StickerGalleryFragment fragment = ((ButtonClickListener)target).fragment;
                    // Acts only when mode is above 0; otherwise the task does nothing.
                    if (fragment.mode > 0) {
                        View progress = fragment.progressView;
                        if (progress != null) {
                            progress.setVisibility(View.INVISIBLE);
                        }
                        // After the 30 s delay the fragment may be detached, so getActivity can
                        // return null, and then the hide is skipped.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager manager = activity.getSupportFragmentManager();

                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.hide(fragment.self);
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
                break;
        }
    }

}
