/*
 * Handles the more-apps dialog's buttons: action 0 opens Utility.moreAppsUrl with a VIEW intent,
 * and any other action dismisses the dialog.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telvivo.sticker.Utility;

public final class StoreDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final MenuClickListener menuListener;

    public StoreDialogListener(MenuClickListener menuListener, int action) {
        this.menuListener = menuListener;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is ignored; the action chosen when the dialog was built decides.
        if (this.action != 0) {
            dialogInterface.dismiss();
        } else {

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Utility.moreAppsUrl));

            try {
                // If no app can open the URL, a long toast is shown instead; other exceptions are
                // not caught here.
                menuListener.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(menuListener.activity, "You don\'t have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        }

    }

}
