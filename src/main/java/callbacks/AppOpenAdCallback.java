/*
 * Follows the full-screen app-open ad through the static isShowingAd flag, which is shared by
 * every manager. Dismissal clears the ad that was used and starts loading the next one, so each ad
 * is shown at most once.
 */
package callbacks;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.AppOpenManager;

/** Kind 3: follows the shown app-open ad; once it is closed the next one is loaded. */
public final class AppOpenAdCallback {
    public final int kind;
    public final AppOpenManager manager;

    public AppOpenAdCallback(int kind, AppOpenManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
