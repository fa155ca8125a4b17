/*
 * ResultCallback that, when onGatePassed is called, starts the launcher from the splash and then
 * finishes the splash.
 */
package helpers;

import android.content.Intent;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;

import callbacks.ResultCallback;

/** Permission granted (media images on API 33+), so the splash opens the launcher. */
public class FilterAdjuster implements ResultCallback {
    public final Activity_Splash splash;

    public FilterAdjuster(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onGatePassed() {
        splash.startActivity(new Intent(splash, ActivityMain_Launcher.class));
        // Finishing after the start keeps the splash out of the back stack.
        splash.finish();
    }
}
