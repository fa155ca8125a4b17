/*
 * Tests Activity_Splash: it waits four seconds per resume before showing its image and asking for
 * the photo permission. It answers a denial with a dialog, starts ads only on a validated network,
 * and passes referrer broadcasts on. It also checks how AppOpenManager handles the app coming to
 * the foreground. app is the Application cast to Utility; its adInitializer and appOpenManager are
 * shared by every splash built here.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.*;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.telvivo.sticker.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;

import broadcast.LocalBroadcaster;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String PHOTOS = "android.permission.READ_MEDIA_IMAGES";
    Utility app = (Utility) RuntimeEnvironment.getApplication();

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ActivityController<Activity_Splash> splash() {
        // The static broadcaster is cleared before each build, so no instance left from an earlier
        // splash carries over.
        LocalBroadcaster.instance = null;
        return Robolectric.buildActivity(Activity_Splash.class).setup();
    }

    @Test
    public void waitsFourSecondsPerResumeThenShowsStartAndAsksForPhotos() {
        ActivityController<Activity_Splash> c = splash();
        Activity_Splash s = c.get();
        idle(3000);
        c.pause();
        idle(5000);
        c.resume();
        // The 3000 ms before the pause do not count, because the wait starts over on resume: 3999
        // ms is one short, and the next millisecond reaches 4000.
        idle(3999);
        assertEquals(View.GONE, s.splashImage.getVisibility());
        assertNull(shadowOf(s).getLastRequestedPermission());
        idle(1);
        assertEquals(View.VISIBLE, s.splashImage.getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHOTOS}, asked.requestedPermissions);
        s.splashImage.performClick();
        // Tapping the splash image asks again, as a new request.
        assertNotSame(asked, shadowOf(s).getLastRequestedPermission());
    }

    @Test
    public void deniedShowsPermissionDialogAndIsNotAskedAgainByItself() {
        ActivityController<Activity_Splash> c = splash();
        Activity_Splash s = c.get();
        idle(4000);
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        // Cleared so the null check below only sees what LATER starts.
        shadowOf(s).clearNextStartedActivities();
        // −1 is PackageManager.PERMISSION_DENIED; each denial opens the permission dialog.
        s.onRequestPermissionsResult(1, new String[]{PHOTOS}, new int[]{-1});
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnLATER).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(s).getNextStartedActivity());
        s.onRequestPermissionsResult(1, new String[]{PHOTOS}, new int[]{-1});
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnDOES).performClick();
        idle(0);
        assertFalse(d.isShowing());
        // DOES opens the app's details page through a package: URI.
        assertEquals("package:" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
        c.pause().resume();
        idle(4000);
        // After another full wait, the last request is still the same object, so a denial stops
        // the splash from asking again on its own.
        assertSame(asked, shadowOf(s).getLastRequestedPermission());
    }

    @Test
    public void afterConsentAdsStartOnlyOnValidatedNetwork() {
        int[] calls = {0};
        // Wraps the real initializer, with the same appOpenManager, to count calls.
        app.adInitializer = new Utility.AdInitializer(app.adInitializer.appOpenManager) {
            public void initialize(Activity activity) {
                calls[0]++;
                super.initialize(activity);
            }
        };
        splash();
        idle(100);
        assertEquals(0, calls[0]);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The first splash ran with no validated network and started nothing; the same steps with
        // the capability added start the initializer once.
        splash();
        idle(100);
        assertEquals(1, calls[0]);
    }

    void referrer(Intent intent, int updatesAfter) {
        new PackageStatusReceiver().onReceive(app, intent);
        idle(0);
        // Counts the lines logged under the Activity_Splash tag, one per referrer the splash
        // received.
        assertEquals(updatesAfter, ShadowLog.getLogsForTag("Activity_Splash").size());
    }

    static Intent referrer(String data) {
        return new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", data);
    }

    @Test
    public void referrerKeptOnceAndDeliveredToResumedSplashOnly() {
        ActivityController<Activity_Splash> c = splash();
        referrer(referrer("first"), 1);
        referrer(referrer("second"), 2);
        // Only the first referrer is stored; "second" reaches the splash but does not replace it.
        assertEquals("first", PreferenceManager.getDefaultSharedPreferences(app).getString("REFERRER_DATA", null));
        c.pause();
        // Once the splash is paused, no referrer reaches it, nor do a null intent, another action,
        // or an intent without the extra.
        referrer(referrer("third"), 2);
        referrer(null, 2);
        referrer(new Intent("other"), 2);
        referrer(new Intent("com.android.vending.INSTALL_REFERRER"), 2);
        assertEquals(3, ShadowLog.getLogsForTag("ReferrerReceiver").size());
    }

    static void toForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // A stop followed by a start of the process lifecycle is what the manager sees as the app
        // returning to the foreground.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Test
    public void appOpenAdShownWhenFreshReloadedWhenStale() {
        AppOpenManager m = app.adInitializer.appOpenManager;
        splash();
        AppOpenManager.isShowingAd = false;
        toForeground();
        AppOpenAd ad = new AppOpenAd();
        m.loadCallback.onAdLoaded(ad);
        // The ad is loaded but not yet shown; the next return to the foreground shows it.
        toForeground();
        assertTrue(AppOpenManager.isShowingAd);
        ad.content.callback.onAdDismissedFullScreenContent();
        // Dismissing the ad clears the showing flag and drops the ad, so a fresh one must be
        // loaded.
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(m.appOpenAd);

        m.appOpenAd = ad;
        // Moving loadTime five hours back makes the held ad stale. loadCallback is nulled first,
        // so a new one proves that the foreground return started a reload instead of showing the
        // ad.
        m.loadTime -= 5 * 3600 * 1000L;
        m.loadCallback = null;
        toForeground();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(m.loadCallback);
    }
}
