package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;

/**
 * Handles Submit in the rate dialog. The rating is fixed at 4 when the listener is created.
 */
public final class RateSubmitListener implements android.view.View.OnClickListener {
    public final String message;
    public final int rating;
    public final Dialog dialog;
    public final Activity activity;

    public RateSubmitListener(ActivityMain_Launcher act, String ffed, Dialog dialog_) {
        activity = act;
        rating = 4;
        message = ffed;
        dialog = dialog_;
    }

    @Override
    public final void onClick(View view) {

        Activity a = activity;
        // Clears the rate flag and sets the ask time to -1 before branching, so both outcomes
        // store the same state.
        SharedPreferences.Editor editor = a.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SP_KEY_RATE_APP", false);
        editor.apply();

        RateDialogHelper.saveLastAskTime(activity, -1L);
        int rateRating_ = rating;
        // Out-of-range ratings are treated as 1, which always meets the default threshold of 1.
        if ((rateRating_ < 1) || (rateRating_ > 5)) {
            rateRating_ = 1;
        }
        if (RateDialogHelper.rateThreshold >= rateRating_) {
            Uri uri = Uri.parse("market://details?id=" + a.getPackageName());
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // With no store app installed, a toast is shown and the dialog still closes.
                Toast.makeText(a, " unable to find google play app", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed on every path.
        dialog.dismiss();
    }
}
