/*
 * Ends the splash screen's consent step. A consent error is only logged as a warning, and the
 * splash then starts its online initialisation whether or not an error came.
 */
package listeners;

import android.util.Log;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.Activity_Splash;

import wrappers.TaggedCallback;

/** Kind 2: once consent is gathered (or failed), the splash starts the ads if online. */
public final class AdLoadListener extends TaggedCallback {
    public AdLoadListener(int kind, Activity_Splash splash) {
        super(kind, splash);
    }

    @Override
    public void complete(Object error) {
        if (error != null) {
            Log.w("Activity_Splash", "Consent: " + error);
        }
        ((Activity_Splash) target).initializeIfOnline();
    }
}
