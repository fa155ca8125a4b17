/*
 * Receives the outcome of an app-open ad load for AppOpenManager. A loaded ad is stored in the
 * manager together with its load time; a failure is only logged, and any earlier ad is left in
 * place.
 */
package app.sticker.gallery;

import android.util.Log;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.AppOpenManager;
import com.google.android.gms.internal.ads.AppOpenAd;

import java.util.Date;

/** Kind 1: keeps a loaded app-open ad in the manager with its load time. */
public final class AppOpenLoadCallback {
    public final int kind;
    public final AppOpenManager manager;

    public AppOpenLoadCallback(int kind, AppOpenManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // The load time is in epoch milliseconds, as System.currentTimeMillis would give.
        manager.loadTime = new Date().getTime();
    }

    public void onAdFailedToLoad(String error) {
        Log.d("AppOpenManager", "App open ad failed to load: " + error);
    }
}
