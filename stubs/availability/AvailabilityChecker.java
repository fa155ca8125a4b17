// Stand-in for Play services' availability check (0 = available).
package availability;

import android.content.Context;

public interface AvailabilityChecker {
    int check(Context context, int minVersion);
}
