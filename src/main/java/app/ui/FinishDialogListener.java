/*
 * Dialog button listener that closes the launcher activity when it was created with action 0. With
 * any other action value, a click does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;

public final class FinishDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final ActivityMain_Launcher activity;

    public FinishDialogListener(ActivityMain_Launcher activity_, int action_) {
        action = action_;
        activity = activity_;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog's button index is ignored; only the action stored at construction decides.
        if (action == 0) {
            activity.finish();
        }
    }
}
