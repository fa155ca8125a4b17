/*
 * Click listener that records the rate prompt's never-ask choice and then closes its dialog.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;

/** Kind 2: "Never ask again" in the rate dialog: stores that the app is not to ask again. */
public final class NeverAskListener implements View.OnClickListener {
    public final ActivityMain_Launcher activity;
    public final Dialog dialog;
    public final int kind;

    public NeverAskListener(ActivityMain_Launcher activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Stores false under SP_KEY_RATE_APP in the private SP_RATE_LIBRARY preferences; apply
        // writes in the background, so the dialog closes without waiting for the disk.
        activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit()
                .putBoolean("SP_KEY_RATE_APP", false).apply();
        dialog.dismiss();
    }
}
