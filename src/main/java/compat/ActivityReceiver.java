/*
 * Broadcast receiver whose whole work is to log the received intent's action under the
 * Activity_Splash tag.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Kind 9: the splash's receiver for ACTION_UPDATE_DATA (new install-referrer data). */
public final class ActivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ActivityReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Activity_Splash", "Referrer data updated: " + intent.getAction());
    }
}
