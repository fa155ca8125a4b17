/*
 * Tests ActivityMain_Launcher: its menu buttons start other screens, and it shows share,
 * more-apps, exit and rate dialogs. It also covers the PrivacyPolicy page and the native ad views
 * that fill from ads held in static fields of BigNativeAdManager and SmallNativeAdManager. next()
 * pops the oldest started intent and reduces it to a short class name or a data URI. The ad tests
 * must set a static ad before building the view that reads it and clear it right after, because
 * those fields outlive the test.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.activity.result.MergedHost;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.AdmobApplovin.SmallNativeAdsView;
import com.bumptech.glide.BigNativeAdManager;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.*;
import com.telvivo.sticker.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import ads.client.NativeAdPair;
import smallad.SmallNativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts from a fresh launcher.
     */
    ActivityMain_Launcher l = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getShortClassName drops the package only for classes in the app's own package, which
        // gives ".PrivacyPolicy" but full names for the com.telvivo screens. Implicit intents give
        // their data URI instead. Throws if nothing was started.
        return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getDataString();
    }

    void click(View button) {
        button.performClick();
        // Runs the work the click posted to the main looper before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog menu(int id) {
        l.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void menuOpensEachScreenAndFinishes() {
        String[] want = {"com.telvivo.mytext.TextLibTestActivity", "com.telvivo.creationlibrary.MyPhotos", ".PrivacyPolicy"};
        int[] ids = {R.id.PhotoEditorFrame, R.id.PhotoEditorCreation, R.id.PrivacyPolicySet};
        for (int i = 0; i < 3; i++) {
            // Each of these buttons finishes the launcher, so every pass needs a new one.
            l = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
            l.findViewById(ids[i]).performClick();
            assertEquals(want[i], next(l));
            assertTrue(l.isFinishing());
        }
    }

    @Test
    public void shareMoreAppsAndExitDialogs() {
        AlertDialog d = menu(R.id.lin_ShareApp);
        // −2 and −1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. The negative button
        // is tinted with colorUIChange.
        assertEquals(l.getResources().getColor(R.color.colorUIChange), d.getButton(-2).getCurrentTextColor());
        click(d.getButton(-1));
        Intent send = shadowOf(l).getNextStartedActivity();
        assertEquals("text/plain", send.getType());
        assertEquals("Get free : " + l.getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id="
                + l.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        // The negative button of a second share dialog only dismisses it.
        click((d = menu(R.id.lin_ShareApp)).getButton(-2));
        assertFalse(d.isShowing());

        click(menu(R.id.lin_AD_Bottom).getButton(-1));
        assertEquals(Utility.moreAppsUrl, next(l));
        // Back shows an exit dialog: the negative button keeps the launcher open, and the positive
        // button finishes it.
        l.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(-2));
        assertFalse(l.isFinishing());
        l.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(-1));
        assertTrue(l.isFinishing());
    }

    /**
     * starId 0 opens the dialog without choosing a star.
     */
    Dialog rate(int starId) {
        l.findViewById(R.id.lin_RateApp).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (starId != 0) d.findViewById(starId).performClick();
        return d;
    }

    static int star(Dialog d, int id) {
        // Reads the resource a star's drawable was made from, to tell star_on from star_off.
        return shadowOf(((ImageButton) d.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rateThanksBelowFourStoreFromFour() {
        Dialog d = rate(0);
        assertEquals(View.GONE, d.findViewById(R.id.alert_BTN_stop).getVisibility());
        View submit = d.findViewById(R.id.alert_BTN_ok);
        // Submit stays disabled until a star is chosen.
        assertFalse(submit.isEnabled());
        d.findViewById(R.id.alert_BTN_star_2).performClick();
        assertTrue(submit.isEnabled());
        assertEquals(R.drawable.star_on, star(d, R.id.alert_BTN_star_2));
        assertEquals(R.drawable.star_off, star(d, R.id.alert_BTN_star_3));
        submit.performClick();
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        // Below four stars, the dialog thanks the user, closes, and stores −1 as
        // SP_KEY_LAST_ASK_TIME in SP_RATE_LIBRARY.
        assertEquals(-1L, l.getSharedPreferences("SP_RATE_LIBRARY", 0).getLong("SP_KEY_LAST_ASK_TIME", 0));

        rate(R.id.alert_BTN_star_4).findViewById(R.id.alert_BTN_ok).performClick();
        assertEquals("market://details?id=" + l.getPackageName(), next(l));
        // From here on, startActivity fails for intents no installed activity handles, so five
        // stars takes the path that toasts instead of opening the store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate(R.id.alert_BTN_star_5).findViewById(R.id.alert_BTN_ok).performClick();
        assertEquals(" unable to find google play app", ShadowToast.getTextOfLatestToast());
        (d = rate(0)).findViewById(R.id.alert_BTN_later).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void privacyPageLoadsAssetAndBackOpensLauncher() throws Exception {
        PrivacyPolicy p = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // The progress bar shows until the page reports that it finished.
        assertEquals(View.VISIBLE, p.progressBar.getVisibility());
        String url = shadowOf(p.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/videomixer.html", url);
        // Throws if the asset is missing, so the loaded URL points at a real file.
        p.getAssets().open("videomixer.html").close();
        // No page actually loads under Robolectric, so the finish callback is called by hand.
        shadowOf(p.webView).getWebViewClient().onPageFinished(p.webView, url);
        assertEquals(View.GONE, p.progressBar.getVisibility());
        p.backButton.performClick();
        assertTrue(p.isFinishing());
        p.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Both the back button and the home item start the launcher, so two intents are queued in
        // that order.
        assertEquals(".ActivityMain_Launcher", next(p));
        assertEquals(".ActivityMain_Launcher", next(p));
    }

    static NativeAdImpl ad(NativeAdPair media) {
        NativeAdImpl ad = new NativeAdImpl() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getStore() { return "Play"; }
            public String getAdvertiser() { return "Advertiser"; }
            public Double getStarRating() { return null; }
            public NativeAdPair getMediaContent() { return media; }
        };
        // remote returns null and icon is an empty NativeAdImage, enough for the views to bind
        // without a real ad.
        ad.remote = () -> null;
        ad.icon = new NativeAdImage();
        return ad;
    }

    static NativeAdPair media() {
        NativeAdPair media = new NativeAdPair();
        media.videoController = new MergedHost(null, new Object(), null, 0);
        media.delegate = new MediaContentDelegate() {
            public Object getVideoController() { return null; }
            // Media that reports no video content.
            public boolean hasVideoContent() { return false; }
        };
        return media;
    }

    static String shown(View v) {
        // Null for hidden views, so a missing field shows as "null" in the joined strings below.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void nativeAdViewsCollapseWithoutAdShowHeldOneAndStartPendingLoad() {
        // With no ad held, the full-size box is collapsed.
        assertEquals(View.GONE, l.findViewById(R.id.rjd_linear_llnative_full).getVisibility());
        SmallNativeAdManager.loadPending = true;
        assertEquals(View.GONE, new SmallNativeAdsView(l, null).findViewById(R.id.rjd_lineare_llnative).getVisibility());
        // Building the small view while a load is pending, with no ad held, clears loadPending and
        // collapses its box.
        assertFalse(SmallNativeAdManager.loadPending);
        // Set before the launcher is built, because the box fills while the activity is being set
        // up.
        BigNativeAdManager.nativeAd = ad(media());
        ViewGroup box = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get()
                .findViewById(R.id.rjd_linear_llnative_full);
        BigNativeAdManager.nativeAd = null;
        NativeAdView big = (NativeAdView) box.getChildAt(0);
        assertEquals("Headline Body Install Play Advertiser", shown(big.getHeadlineView()) + " " + shown(big.getBodyView())
                + " " + shown(big.getCallToActionView()) + " " + shown(big.getStoreView()) + " " + shown(big.getAdvertiserView()));
        assertEquals(View.VISIBLE, big.getIconView().getVisibility());
        SmallNativeAdManager.nativeAd = ad(media());
        ViewGroup smallBox = new SmallNativeAdsView(l, null).findViewById(R.id.rjd_lineare_llnative);
        SmallNativeAdManager.nativeAd = null;
        NativeAdView small = (NativeAdView) smallBox.getChildAt(0);
        // The small layout shows only the headline, body and store of the same ad.
        assertEquals("Headline Body Play", shown(small.getHeadlineView()) + " " + shown(small.getBodyView())
                + " " + shown(small.getStoreView()));
        // an ad without media content shows as well
        BigNativeAdManager.nativeAd = ad(null);
        box = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get().findViewById(R.id.rjd_linear_llnative_full);
        BigNativeAdManager.nativeAd = null;
        assertEquals("Headline", shown(((NativeAdView) box.getChildAt(0)).getHeadlineView()));
        SmallNativeAdManager.nativeAd = ad(null);
        smallBox = new SmallNativeAdsView(l, null).findViewById(R.id.rjd_lineare_llnative);
        SmallNativeAdManager.nativeAd = null;
        assertEquals("Headline", shown(((NativeAdView) smallBox.getChildAt(0)).getHeadlineView()));
    }
}
