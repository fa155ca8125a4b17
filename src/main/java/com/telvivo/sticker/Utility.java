/*
 * Application subclass whose onCreate runs before any screen. It derives the store link and the
 * folders the screens read, and sets up the app-open ad manager. Screens pass bitmaps, text and
 * arrays to each other through its public static fields, which live only as long as the process.
 * AdInitializer holds the manager so a screen can later ask it to load an ad.
 */
package com.telvivo.sticker;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.AppOpenManager;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import java.io.File;

/**
 * The application: holds the values the screens hand to each other and the app's folders.
 */
public class Utility extends Application {
    public static int[][] matrix = new int[0][];
    /**
     * Both fields start as the same empty array object; assigning a new array to one later leaves
     * the other unchanged.
     */
    public static int[][] colorSets = matrix;
    public static boolean skipAppOpenAd;
    public static String moreAppsUrl;
    /** Sticker drawables, one row per category of the sticker gallery's drawer. */
    public static int[][] stickerIds = {
            {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4},
            {R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8},
            {R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12},
            {R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16},
            {R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20},
            {R.drawable.sticker21, R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24}};
    /** The editor's background, which the effects and crop screens work on. */
    public static Bitmap utilityBitmap;
    /** The editor's picture, handed to SaveBitmapTask. */
    public static Bitmap savedBitmap;
    /** Root of the app's files; the gallery pick is cached under it. */
    public static File extImageStoreRootFolder;
    /** Folder of the saved creations. */
    public static File outputDir;
    /** The status line picked on the status screen. */
    public static String gujaratiText;

    public AdInitializer adInitializer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built from the package name at runtime, so the link follows the installed application
        // id.
        moreAppsUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // getExternalFilesDir(null) gives the app's own folder on shared storage and can be null
        // when that storage is unavailable.
        extImageStoreRootFolder = getExternalFilesDir(null);
        // The folder is only named here, not created, so readers such as MyPhotos must allow for
        // it not existing.
        outputDir = new File(extImageStoreRootFolder, getString(R.string.directory));
        AppOpenManager appOpenManager = new AppOpenManager(this);
        // The same manager is registered for per-activity callbacks and as an observer of the
        // whole process lifecycle, before any activity starts.
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        adInitializer = new AdInitializer(appOpenManager);
    }

    /** Once the ad SDK is initialised (online), loads the first app-open ad. */
    public static class AdInitializer {
        public final AppOpenManager appOpenManager;

        public AdInitializer(AppOpenManager appOpenManager) {
            this.appOpenManager = appOpenManager;
        }

        public void initialize(Activity activity) {
            // Delegates to the manager built in Utility.onCreate.
            appOpenManager.loadAd();
        }
    }
}
