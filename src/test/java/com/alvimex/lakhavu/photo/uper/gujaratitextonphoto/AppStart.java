/*
 * startApp first creates every content provider the manifest lists, then resolves the launcher
 * activity into an explicit intent. It then loops from screen to screen: it builds and sets up the
 * activity for the current intent, saves a picture of it, and lets five seconds pass. It grants
 * and answers any permission request, then takes the next intent the activity started. The loop
 * stops when nothing was started, when the started intent names no component, or at maxScreens.
 * AppStartTest reuses startApp to check the first two screens.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, as a phone would, and
 * follows it from screen to screen. It does only the host's part: it creates the manifest's content
 * providers, lets time pass, and grants the runtime permissions the app asks for. Each screen it
 * reaches is printed and saved as a PNG under target/screens/. Not part of the default test run:
 * {@code mvn test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        startApp(5);
    }

    /** Runs the app from its launcher icon; returns the screens it reached, in order. */
    static List<Activity> startApp(int maxScreens) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // Each provider is created with its own ProviderInfo, so it gets the manifest's authority.
        // This happens before any activity is built, because activities may query providers as
        // they start.
        for (ProviderInfo provider : packageManager.getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Making the intent explicit gives the first pass of the loop a component to build.
        intent.setClassName(app, packageManager.resolveActivity(intent, 0).activityInfo.name);
        List<Activity> screens = new ArrayList<>();
        // An implicit intent, such as one that only views a URL, names no class, so it ends the
        // walk.
        while (intent != null && intent.getComponent() != null && screens.size() < maxScreens) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            screens.add(activity);
            // The picture is taken right after setup and before the idle, so it shows the screen
            // as first laid out.
            save(activity, screens.size());
            ShadowActivity shadow = shadowOf(activity);
            // Five seconds lets timed work fire, such as a delay before the next screen starts.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null) {
                // Robolectric delivers no permission result on its own, so the grant is recorded
                // on the application and the activity's callback is called with every result
                // GRANTED. The idle then runs what the callback posts.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                ShadowLooper.idleMainLooper();
            }
            // Removes and returns the oldest intent the activity started, or null when none was
            // started.
            intent = shadow.getNextStartedActivity();
        }
        return screens;
    }

    private static void save(Activity activity, int number) throws Exception {
        View view = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a view that was never laid out would
        // report, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", number + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use; later runs overwrite files with the same number and
        // name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + number + ": " + activity.getClass().getName() + " -> " + file);
    }
}
