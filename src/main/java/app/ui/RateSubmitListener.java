/*
 * Handles Submit in the rate dialog. It clears SP_KEY_RATE_APP and sets the last ask time to -1,
 * then opens the store page or shows a thanks toast depending on the stars picked, and closes the
 * dialog.
 */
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
 * Handles Submit in the rate dialog. The store needs at least 4 stars, fixed when the listener is created.
 */
public final class RateSubmitListener implements android.view.View.OnClickListener {
    public final String message;
    public final int minStarsForStore;
    public final Dialog dialog;
    public final Activity activity;

    public RateSubmitListener(ActivityMain_Launcher activity, String feedbackText, Dialog dialog) {
        this.activity = activity;
        minStarsForStore = 4;
        message = feedbackText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // Both preference writes happen before the star check, so they take effect whichever path
        // follows.
        SharedPreferences.Editor editor = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SP_KEY_RATE_APP", false);
        editor.apply();

        RateDialogHelper.saveLastAskTime(activity, -1L);
        int minStars = minStarsForStore;
        // An out-of-range minimum is treated as 1, which any picked star count meets.
        if ((minStars < 1) || (minStars > 5)) {
            minStars = 1;
        }
        // Example: 3 stars is below 4 and gives the short thanks toast, while 4 or 5 stars open
        // the market: URI for this package.
        if (RateDialogHelper.selectedStars >= minStars) {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, " unable to find google play app", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
