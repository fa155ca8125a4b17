package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.telvivo.creationlibrary.MyPhotos;
import com.telvivo.mytext.TextLibTestActivity;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.PrivacyPolicy;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

/**
 * Runs one menu action chosen by an int fixed at construction. Values 0 to 4 have their own
 * branches and anything else opens the rate dialog, so each click takes exactly one path.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ActivityMain_Launcher activity;
    public final int action;

    public MenuClickListener(ActivityMain_Launcher act, int act_id) {
        action = act_id;
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        ActivityMain_Launcher activity_ = activity;
        int action_ = action;

        // Actions 0 to 2 start a screen and then finish the launcher, so Back does not return to
        // it.
        if (action_ == 0) {
            activity_
                    .startActivity(new Intent(activity_, TextLibTestActivity.class));
            activity_.finish();
        }

        Intent intent;
        if (action_ == 1) {
            intent = new Intent(activity_, MyPhotos.class);
            activity_.startActivity(intent);
            activity_.finish();
        }
        if (action_ == 2) {
            intent = new Intent(activity_, PrivacyPolicy.class);
            activity_.startActivity(intent);
            activity_.finish();
        }

        if (action_ == 3) {
            // Any failure while building or styling the dialog is swallowed, so the click then
            // does nothing.
            try {
                activity_.dialogBuilder = new AlertDialog.Builder(activity_,
                        R.style.AlertDialogDanger);
                activity_.dialogBuilder
                        .setMessage("Share Application to Friend & Family");

                // Both buttons share one listener class, told apart by 0 (share) and 1 (cancel).
                activity_.dialogBuilder.setCancelable(true);
                activity_.dialogBuilder.setPositiveButton("Share",
                        new ShareDialogListener(this, 0));
                activity_.dialogBuilder.setNegativeButton("Cancel",
                        new ShareDialogListener(this, 1));
                AlertDialog dialog = activity_.dialogBuilder.create();
                dialog.show();

                // -1 and -2 are the positive and negative buttons. getButton only returns them
                // once the dialog is shown, so the recoloring has to stay after show().
                dialog.getButton(-1).setTextColor(
                        activity_.getResources().getColor(
                                R.color.colorUIChange));
                dialog.getButton(-2).setTextColor(
                        activity_.getResources().getColor(
                                R.color.colorUIChange));
            }

            catch (Exception e) {
            }
        }

        if (action_ == 4) {
            try {
                activity_.dialogBuilder = new AlertDialog.Builder(activity_,
                        R.style.AlertDialogDanger);
                activity_.dialogBuilder
                        .setMessage("View Our More Apps in Google Play");
                activity_.dialogBuilder.setCancelable(true);
                // 0 opens the store link and 1 only dismisses.
                activity_.dialogBuilder.setPositiveButton("Google Play", new StoreDialogListener(this, 0));
                activity_.dialogBuilder.setNegativeButton("Cancel", new StoreDialogListener(this, 1));

                AlertDialog dialog = activity_.dialogBuilder.create();
                dialog.show();

                dialog.getButton(-1).setTextColor(
                        activity_.getResources().getColor(
                                R.color.colorUIChange));
                dialog.getButton(-2).setTextColor(
                        activity_.getResources().getColor(
                                R.color.colorUIChange));
            }

            catch (Exception e) {

            }
        }

        // any other action shows the rate dialog
        if (action_ < 0 || action_ > 4) {
            // Resource or layout failures in the rate dialog are swallowed here.
            try {
                RateDialogHelper.showRateDialog(activity_,
                    activity_.getResources().getColor(
                            R.color.colorPrimary)
                );
            } catch (Exception e) {
            }
        }
    }
}
