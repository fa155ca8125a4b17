// Stand-in for Play services' default availability: services are missing here (1).
package availability;

import android.content.Context;

public final class DefaultAvailability implements AvailabilityChecker {
    public static final DefaultAvailability instance = new DefaultAvailability();

    @Override
    public int check(Context context, int minVersion) {
        // Context and minVersion are ignored.
        return 1;
    }
}
