/*
 * Handles the share dialog's buttons. Action 0 sends a plain-text message with the app name and a
 * Play Store link built from this package name, and any other action dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

public final class ShareDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final MenuClickListener menuListener;

    public ShareDialogListener(MenuClickListener menuListener, int action) {
        this.menuListener = menuListener;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (action != 0) {
            dialogInterface.dismiss();
            return;
        }

        try {
            Intent intent = new Intent("android.intent.action.SEND");
            Context activity = menuListener.activity;
            intent.putExtra("android.intent.extra.TEXT", "Get free : " + activity.getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            intent.setType("text/plain");
            // Any exception, such as no app being able to receive the share, is swallowed, so a
            // failure shows nothing.
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
