/*
 * Runs AppStart.startApp for two screens and checks that the splash finishes itself while starting
 * ActivityMain_Launcher as the next screen.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsOnTheSplashAndReachesTheLauncher() throws Exception {
        List<Activity> screens = AppStart.startApp(2);

        assertEquals(2, screens.size());
        assertTrue(screens.get(0) instanceof Activity_Splash);
        assertTrue(screens.get(0).isFinishing());
        assertTrue(screens.get(1) instanceof ActivityMain_Launcher);
    }
}
