// Stand-in for the app's VideoController.VideoLifecycleCallbacks of the Google Mobile Ads SDK (empty).
package video;

public final class AdVideoCallbacks {
}
