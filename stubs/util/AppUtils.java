// Stand-in for a Play-services internal helper that starts activities.
package util;

import android.content.Context;
import android.content.Intent;

public final class AppUtils {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
