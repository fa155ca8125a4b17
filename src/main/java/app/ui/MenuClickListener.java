/*
 * Routes clicks on the launcher's menu items by an action code fixed at construction. Codes 0 to 2
 * open another screen and finish the launcher. Codes 3 and 4 build an AlertDialog whose buttons
 * are handled by ShareDialogListener or StoreDialogListener, which receive this listener to reach
 * the activity. Any other code shows the rate dialog. Both dialog builds and the rate call swallow
 * any exception, in which case the click does nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.telvivo.creationlibrary.MyPhotos;
import com.telvivo.mytext.TextLibTestActivity;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.PrivacyPolicy;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

public final class MenuClickListener implements View.OnClickListener {
    public final ActivityMain_Launcher activity;
    public final int action;

    public MenuClickListener(ActivityMain_Launcher activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each code is tested in its own if rather than an else-if, but the ranges do not overlap,
        // so exactly one branch runs per click.
        if (action == 0) {
            activity
                    .startActivity(new Intent(activity, TextLibTestActivity.class));
            // Calling finish() after startActivity takes the launcher off the back stack, so Back
            // from the new screen does not return to it.
            activity.finish();
        }

        Intent intent;
        if (action == 1) {
            intent = new Intent(activity, MyPhotos.class);
            activity.startActivity(intent);
            activity.finish();
        }
        if (action == 2) {
            intent = new Intent(activity, PrivacyPolicy.class);
            activity.startActivity(intent);
            activity.finish();
        }

        if (action == 3) {
            try {
                // The builder is stored in the activity's dialogBuilder field, replacing any
                // earlier one; branch 4 reuses the same field.
                activity.dialogBuilder = new AlertDialog.Builder(activity,
                        R.style.AlertDialogDanger);
                activity.dialogBuilder
                        .setMessage("Share Application to Friend & Family");

                activity.dialogBuilder.setCancelable(true);
                // Code 0 on the Share button sends the share text; code 1 on Cancel only
                // dismisses.
                activity.dialogBuilder.setPositiveButton("Share",
                        new ShareDialogListener(this, 0));
                activity.dialogBuilder.setNegativeButton("Cancel",
                        new ShareDialogListener(this, 1));
                AlertDialog dialog = activity.dialogBuilder.create();
                dialog.show();

                // getButton only returns the positive and negative buttons once the dialog is shown, so the recoloring has to stay after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        activity.getResources().getColor(
                                R.color.colorUIChange));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        activity.getResources().getColor(
                                R.color.colorUIChange));
            }

            catch (Exception e) {
            }
        }

        // Same dialog shape as code 3, but the buttons open the more-apps link or dismiss.
        if (action == 4) {
            try {
                activity.dialogBuilder = new AlertDialog.Builder(activity,
                        R.style.AlertDialogDanger);
                activity.dialogBuilder
                        .setMessage("View Our More Apps in Google Play");
                activity.dialogBuilder.setCancelable(true);
                activity.dialogBuilder.setPositiveButton("Google Play", new StoreDialogListener(this, 0));
                activity.dialogBuilder.setNegativeButton("Cancel", new StoreDialogListener(this, 1));

                AlertDialog dialog = activity.dialogBuilder.create();
                dialog.show();

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        activity.getResources().getColor(
                                R.color.colorUIChange));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        activity.getResources().getColor(
                                R.color.colorUIChange));
            }

            catch (Exception e) {

            }
        }

        // any other action shows the rate dialog
        if (action < 0 || action > 4) {
            try {
                // colorPrimary is passed in and multiplied into the Submit button's background.
                RateDialogHelper.showRateDialog(activity,
                    activity.getResources().getColor(
                            R.color.colorPrimary)
                );
            } catch (Exception e) {
            }
        }
    }
}
