/*
 * One click listener class serving three kinds of button. onClick switches on kind and casts
 * target to the Activity_Splash, PrivacyPolicy or Dialog that kind expects, so a target of another
 * type fails with a ClassCastException. The static askPhotoPermission makes the permission request
 * itself.
 */
package compat;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.PrivacyPolicy;

/**
 * Kind 4: the splash's start image asks again for the photo permission (the answer goes to
 * Activity_Splash.onRequestPermissionsResult). Kind 5: the privacy page's back arrow. Kind 6:
 * dismisses the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Asks for the permission Activity_Splash.onRequestPermissionsResult checks. */
    public static void askPhotoPermission(Activity_Splash splash) {
        // API 33 and later ask for read access to images; earlier versions ask for write access to
        // external storage.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.WRITE_EXTERNAL_STORAGE";
        // Request code 1 identifies this request when the result reaches the splash's permission
        // callback.
        ActivityCompat.requestPermissions(splash, new String[]{permission}, 1);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                askPhotoPermission((Activity_Splash) target);
                break;
            case 5:
                ((PrivacyPolicy) target).onBackPressed();
                break;
            // Every kind other than 4 and 5 dismisses, not only 6.
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
