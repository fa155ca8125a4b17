package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;

/**
 * Handles the permission dialog. Mode 0 only dismisses. Any other mode dismisses and opens this
 * app's details page in system settings.
 */
public final class PermissionDialogListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Splash activity;
    public final Dialog dialog;

    public PermissionDialogListener(Activity_Splash activity, Dialog permissionDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Scoping the URI to our own package opens this app's page rather than the general
            // settings list.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);

            // Failures while posting to the UI thread are ignored; settings is already open by
            // then.
            try {
                activity.runOnUiThread(new androidx.activity.MergedRunnable(27, this));
                return;
            } catch (Exception exception) {
            }
        } else {
            dialog.dismiss();
        }
    }
}
