// Stand-in for the app's ad preloader that only talks to the ad service (no fill: nothing to hold).
package w4;

import android.app.Activity;

public final class AdPreloader {
    public static void preload(Activity activity) {
    }
}
