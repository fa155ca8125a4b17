package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;

/**
 * Merged back-press callback. Kind 3, target the photo editor: back opens the launcher and closes
 * the editor, as the app's other screens do.
 */
public final class b0_2 extends OnBackPressedCallback {
    public final Object target;

    public b0_2(Object target, boolean enabled, int kind) {
        super(enabled);
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, ActivityMain_Launcher.class));
        activity.finish();
    }
}
