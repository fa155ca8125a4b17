/*
 * Listener for the pick-limit dialog's button that does nothing; the dialog dismisses itself when
 * the button is pressed.
 */
package app.sticker.gallery;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick( DialogInterface dialog, int which ) {
    }

}
