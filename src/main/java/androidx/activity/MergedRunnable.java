/*
 * A posted task whose kind picks the action and whose target must be of the class that kind casts
 * it to; kinds not matched, including 27, fall to the empty default.
 */
package androidx.activity;

import android.os.RemoteException;
import android.view.View;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;

import ads.client.AdManagerCallback;
import ads.client.LiteSdkErrorResponse;

import compat.DialogDismissListener;

/**
 * Merged runnable. Kind 14: tells the ad listener of a lite-SDK response that the ad failed to
 * load (code 1). Kind 27: runs after the permission dialog sent the user to the settings; it does
 * nothing, the splash goes on from onResume. Kind 28: the splash's wait is over: the spinner gives
 * way to the start image and the photo permission is asked for, once; later the start image asks.
 */
public final class MergedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MergedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                // The listener is read when the task runs and may be null, in which case nothing
                // is reported.
                AdManagerCallback listener = ((LiteSdkErrorResponse) target).parentCallback.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        // A RemoteException from the listener is logged instead of thrown, so the
                        // task still ends normally.
                        com.google.android.gms.internal.ads.AdLog.e("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 28:
                Activity_Splash splash = (Activity_Splash) target;
                // The spinner's visibility works as a once-only flag. After the first run hides
                // it, later runs leave at once, so the photo permission is never asked twice from
                // here.
                if (splash.spinner.getVisibility() != View.VISIBLE) {
                    break;
                }
                splash.spinner.setVisibility(View.GONE);
                splash.splashImage.setVisibility(View.VISIBLE);
                DialogDismissListener.askPhotoPermission(splash);
                break;
            default:
                break;
        }
    }
}
