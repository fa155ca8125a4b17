/*
 * Puts a TextEditFragment into a container and builds the OverlayParams that link it back to this
 * object, the host activity and the container. showText creates the editor and then hands it those
 * parameters. The parameters stay cached in overlayParams, so later calls get the same object.
 * Decoded icon bitmaps are also cached in these fields once they are first loaded.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvivo.mytext.TextLibTestActivity;

import common.OverlayParams;

public final class TextLibFragment {
    /**
     * Asset paths for the selectable fonts; one entry ends in upper-case .TTF, and the path must
     * match that asset name exactly.
     */
    public static final String[] fontPaths = {"fonts/hindi1.ttf", "fonts/hindi2.ttf", "fonts/hindi3.ttf", "fonts/hindi4.ttf", "fonts/hindi5.ttf", "fonts/hindi6.ttf", "fonts/hindi7.TTF", "fonts/hindi8.ttf", "fonts/hindi9.ttf", "fonts/hindi10.ttf", "fonts/hindi11.ttf", "fonts/hindi12.ttf", "fonts/hindi13.ttf", "fonts/hindi14.ttf", "fonts/hindi15.ttf", "fonts/hindi16.ttf", "fonts/hindi17.ttf", "fonts/hindi18.ttf", "fonts/hindi19.ttf", "fonts/hindi20.ttf", "fonts/hindi21.ttf", "fonts/hindi22.ttf", "fonts/hindi23.ttf", "fonts/hindi24.ttf", "fonts/hindi25.ttf", "fonts/hindi26.ttf", "fonts/hindi27.ttf", "fonts/hindi28.ttf", "fonts/hindi29.ttf", "fonts/hindi30.ttf", "fonts/hindi31.ttf", "fonts/hindi32.ttf", "fonts/hindi33.ttf", "fonts/hindi34.ttf", "fonts/hindi35.ttf"};
    public Bitmap barBitmap;
    public OverlayParams overlayParams;
    public Bitmap removeBitmap;
    public Bitmap scaleBitmap;
    public Bitmap snapEditBitmap;
    public Bitmap switchBitmap;
    public TextEditFragment textFragment;

    public final void showText(TextLibTestActivity textLibTestActivity, FrameLayout frameLayout, int containerId) {
        if (textLibTestActivity != null) {
            if (frameLayout == null) {
                return;
            }
            // A fresh editor replaces whatever fragment the container held, under the tag that
            // createOverlay later searches for.
            this.textFragment = new TextEditFragment();
            this.textFragment.setArguments(new Bundle());
            FragmentManager fragmentManager = textLibTestActivity.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, this.textFragment, "myTextLibFragmentTag");
            // Committing with state loss allowed avoids an exception if the activity has already
            // saved its state.
            transaction.commitAllowingStateLoss();
            // textFragment is already set here, so createOverlay skips its tag lookup and only
            // builds or reuses the parameters.
            this.textFragment.overlayParams = createOverlay(textLibTestActivity, frameLayout, containerId);
        }
    }

    public final OverlayParams createOverlay(FragmentActivity host, ViewGroup container, int containerId) {
        if (host == null || container == null) {
            return null;
        }
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        // The tag lookup restores the reference when this object lacks it, and yields null if no
        // fragment with that tag was added.
        if (this.textFragment == null) {
            this.textFragment = (TextEditFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
        }
        // Built only once: a later call with a different container or id still returns the first
        // parameters.
        if (this.overlayParams == null) {
            OverlayParams overlayParams = new OverlayParams();
            overlayParams.owner = this;
            overlayParams.host = host;
            overlayParams.container = container;
            overlayParams.containerId = containerId;
            overlayParams.fragmentManager = fragmentManager;
            this.overlayParams = overlayParams;
        }
        return this.overlayParams;
    }
}
