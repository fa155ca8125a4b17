/*
 * Keeps one app-open ad, reloading it when it is absent or its loadTime is 14,400,000 ms or more
 * in the past. On the ON_START event it shows that ad over the activity most recently started or
 * resumed. Activity callbacks maintain currentActivity, loadAd issues the request, and onStart
 * either shows a fresh ad or triggers a reload.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvivo.sticker.Utility;
import com.google.android.gms.internal.ads.AppOpenAd;

import callbacks.AppOpenAdCallback;

import java.util.Date;

import common.AdRequestOptions;

import app.sticker.gallery.AppOpenLoadCallback;

import adrequest.AdRequestData;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback = null;
    public Activity currentActivity = null;
    public static boolean isShowingAd = false;
    /**
     * Compared in epoch milliseconds against the current time by both loadAd and onStart.
     */
    public long loadTime = 0;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public final void loadAd() {
        // A loaded ad is considered stale after four hours
        if ((this.appOpenAd == null || !(new Date().getTime() - loadTime < 14400000))) {

            // A new load callback replaces the field on every request.
            this.loadCallback = new AppOpenLoadCallback(1, this);

            AdRequestOptions requestOptions = new AdRequestOptions(20);

            AppOpenAd.load(application, application.getString(R.string.app_open_ad_id), new AdRequestData(requestOptions), this.loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // While Utility.skipAppOpenAd is set, neither showing nor reloading happens.
        if (!Utility.skipAppOpenAd) {
            if (!isShowingAd && this.appOpenAd != null && (new Date().getTime() - loadTime < 14400000)) {
                Log.d("AppOpenManager", "Will show ad.");

                AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(3, this);

                AppOpenAd ad = this.appOpenAd;
                // The show callback is attached to the ad's content before show is called on the
                // current activity.
                ad.content.callback = appOpenAdCallback;
                ad.show(this.currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }


    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared on the destruction of any activity, without comparing it with the stored one.
        this.currentActivity = null;
    }


}
