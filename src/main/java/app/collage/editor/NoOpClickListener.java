/*
 * Dialog button handler that does nothing, so pressing the button only lets the dialog close as it
 * normally would.
 */
package app.collage.editor;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
