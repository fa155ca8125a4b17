// Stand-in for the consent SDK's (UMP) device checks used for its debug settings.
package consent;

import android.content.Context;

public final class DeviceInfo {
    /**
     * Always false, even on an emulator, which the consent SDK's own check would detect.
     */
    public static boolean isEmulator() {
        return false;
    }

    public static String hashedDeviceId(Context context) {
        return "";
    }
}
