/*
 * Covers saving from the editor, the saved-photo viewer's wallpaper, delete and share actions, and
 * the My creations grid. A small content provider registered under the authority "media" records
 * every path passed to its call method, so tests can wait for media scans and check them exactly.
 * Pictures are written to Utility.outputDir, the folder the viewer and My creations read. Screens
 * are built from intents, and each move between screens is checked with assertOpened, which also
 * requires the sending screen to finish.
 */
package com.telvivo.creationlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Save in the editor, the saved-photo viewer and My creations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveViewerTest {

    /** The media store, which a phone has: records the scanned paths. */
    public static class MediaStore extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance. It is a copy-on-write list
         * because waitForScanOf polls it while sleeping, and scans may be added from another
         * thread.
         */
        static final List<String> scanned = new CopyOnWriteArrayList<>();
        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Each scan arrives through call, with the scanned path as arg.
            scanned.add(arg);
            return new Bundle();
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // The list is static and outlives each test, and waitForScanOf expects it to hold exactly
        // one path, so it is emptied first.
        MediaStore.scanned.clear();
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    @Test
    public void saveWritesTheDoubledJpegScansItAndOpensTheViewer() throws Exception {
        TextLibTestActivity editor = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
        // The first idle lets the editor finish its initial layout before saving.
        ShadowLooper.idleMainLooper();
        // Runs AsyncTask work inline on the calling thread, so the save completes inside the
        // click, and the following idle delivers what it posts back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();

        File[] saved = Utility.outputDir.listFiles();
        // Exactly one file, since the output folder holds nothing else in this test.
        assertEquals(1, saved.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size and MIME type, without decoding pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // the picture fills the frame's width, so no column is trimmed
        assertEquals(2 * editor.findViewById(R.id.FrameLayoutmain).getWidth(), bounds.outWidth);
        assertEquals(2 * Utility.savedBitmap.getHeight(), bounds.outHeight);
        // The saved file must be scanned, and only it.
        waitForScanOf(saved[0]);
        Intent viewer = assertOpened(editor, LargeImageActivity.class);
        assertEquals(saved[0].getPath(), viewer.getStringExtra("iimage"));
        assertEquals(editor.getString(R.string.directory), viewer.getStringExtra("folder"));
        // Defaults to true, so a false here proves the editor passed the flag explicitly.
        assertFalse(viewer.getBooleanExtra("should_show_ads", true));
    }

    @Test
    public void wallpaperIsSetOnYesOnly() throws Exception {
        LargeImageActivity viewer = openViewer(savedImage("1000"));
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        // The negative answer must leave no system wallpaper set.
        answer(viewer, R.id.large_wallpaper, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        answer(viewer, R.id.large_wallpaper, AlertDialog.BUTTON_POSITIVE);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The positive answer sets the wallpaper and reports it with a toast.
        assertEquals("Wallpaper set Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheFileOnYesOnlyAndGoesToTheLauncher() throws Exception {
        File file = savedImage("1000");
        LargeImageActivity viewer = openViewer(file);
        answer(viewer, R.id.large_delete, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        // A negative answer keeps both the file and the viewer.
        assertFalse(viewer.isFinishing());

        answer(viewer, R.id.large_delete, AlertDialog.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
        // Deleting also scans the removed path.
        waitForScanOf(file);
        assertOpened(viewer, ActivityMain_Launcher.class);
    }

    @Test
    public void shareSendsTheProviderUriOfTheSavedFile() throws Exception {
        LargeImageActivity viewer = openViewer(savedImage("1000"));
        viewer.findViewById(R.id.large_share).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The expected URI is the package name plus ".provider", the "saved" root, the encoded
        // folder name and the file name.
        assertEquals(Uri.parse("content://" + viewer.getPackageName() + ".provider/saved/"
                        + Uri.encode(viewer.getString(R.string.directory)) + "/1000.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void myCreationsListsNewestFirstAndATapOpensTheViewer() throws Exception {
        savedImage("1000");
        // 3000 is written second but must be shown first, so writing order alone does not decide
        // the grid's order.
        File newest = savedImage("3000");
        savedImage("2000");
        MyPhotos photos = Robolectric.buildActivity(MyPhotos.class).setup().get();
        // Lets the grid's items and views arrive before they are counted and tapped.
        ShadowLooper.idleMainLooper();
        GridView grid = photos.findViewById(R.id.my_photos_grid);
        assertEquals(3, grid.getCount());
        // getChildAt needs laid-out children; a tap on the first cell must open the newest file.
        grid.getChildAt(0).performClick();
        Intent viewer = assertOpened(photos, LargeImageActivity.class);
        assertEquals(newest.getPath(), viewer.getStringExtra("iimage"));
    }

    @Test
    public void myCreationsIsEmptyWithoutASavedFolder() {
        MyPhotos photos = Robolectric.buildActivity(MyPhotos.class).setup().get();
        // With no saved folder, the grid must be empty rather than fail.
        assertEquals(0, ((GridView) photos.findViewById(R.id.my_photos_grid)).getCount());
    }

    @Test
    public void backFromTheViewerAndMyCreationsOpensTheLauncher() throws Exception {
        Activity viewer = openViewer(savedImage("1000"));
        viewer.onBackPressed();
        // Back from either screen opens the launcher and finishes the screen.
        assertOpened(viewer, ActivityMain_Launcher.class);
        Activity photos = Robolectric.buildActivity(MyPhotos.class).setup().get();
        photos.onBackPressed();
        assertOpened(photos, ActivityMain_Launcher.class);
    }

    private static File savedImage(String name) throws Exception {
        // The folder may not exist in a fresh test.
        Utility.outputDir.mkdirs();
        File file = new File(Utility.outputDir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small blank 40x30 JPEG; only its path and presence matter to these tests.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static LargeImageActivity openViewer(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeImageActivity.class)
                .putExtra("iimage", file.getPath());
        return Robolectric.buildActivity(LargeImageActivity.class, intent).setup().get();
    }

    /** Clicks the button, then the dialog's answer. */
    private static void answer(Activity viewer, int button, int which) {
        viewer.findViewById(button).performClick();
        // The latest dialog is the one this click opened; the idle runs whatever the answer posts
        // to the main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForScanOf(File file) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, which is about two seconds, for the scan to arrive.
        for (int i = 0; i < 200 && !MediaStore.scanned.contains(file.getAbsolutePath()); i++) {
            Thread.sleep(10);
        }
        // The exact list is compared, so a second scan or a different path fails.
        assertEquals(List.of(file.getAbsolutePath()), MediaStore.scanned);
    }

    private static Intent assertOpened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the next started activity is checked, so each call consumes one start.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }
}
