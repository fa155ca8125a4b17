/*
 * Opens the text editor on a tapped placed text. A fresh TextEditFragment gets a copy of the text
 * item, becomes owner.textFragment, replaces whatever fills the container and receives the overlay
 * parameters from the owner.
 */
package app.collage.editor;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * A tap on a placed text opens the editor on a copy of it with the same tag, so OK updates that
 * same view.
 */
public final class SingleTapListener {
    public final TextLibFragment owner;
    public final FragmentActivity host;
    public final int containerId;
    public final ViewGroup container;

    public SingleTapListener(TextLibFragment owner, FragmentActivity host, int containerId, ViewGroup container) {
        this.owner = owner;
        this.host = host;
        this.containerId = containerId;
        this.container = container;
    }

    public void onSingleTap(PhotoView photoView) {
        TextEditFragment fragment = new TextEditFragment();
        fragment.setArguments(new Bundle());
        // Set before the fragment creates its view, so onCreateView skips making a new text.
        fragment.textItem = new TextItemState(photoView.textItem);
        owner.textFragment = fragment;
        // replace removes any fragment already in containerId, so only one editor is shown there.
        host.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, "myTextLibFragmentTag").commitAllowingStateLoss();
        // The overlay parameters are assigned after the transaction is committed; the fragment
        // only stores them.
        fragment.overlayParams = owner.createOverlay(host, container, containerId);
    }
}
