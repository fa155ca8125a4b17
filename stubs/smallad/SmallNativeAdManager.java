// Stand-in for the app's small native-ad holder, which only talks to the ad service: a load
// answers no fill, so nativeAd stays as it is.
package smallad;

import android.content.Context;

import nativead.NativeAdData;

public final class SmallNativeAdManager {
    public static NativeAdData nativeAd;
    public static boolean loadPending;

    public static void loadNativeAd(Context context) {
    }
}
