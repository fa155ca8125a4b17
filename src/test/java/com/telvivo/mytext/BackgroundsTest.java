/*
 * Exercises the editor's background tools: the default texture and colour overlay, the texture
 * strip, the overlay colour picker and alpha bars, and picking a gallery photo through the crop
 * screen. The editor is built in a field, so each test gets a fresh one, and settle() drains a
 * second of main-looper time after each click so that posted layout and image work finishes before
 * assertions. Photo picking is replayed by hand: the chooser request is answered with a file URI,
 * the crop request that follows is built into a CropImageActivity, and finishCrop returns that
 * screen's result to the editor. quarters() makes pictures whose colour at a point shows which
 * quarter ended up there.
 */
package com.telvivo.mytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.linecolorpicker.LineColorPicker;
import com.telvivo.sticker.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import palette.ColorPalette;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {
    /**
     * A field initializer runs for each new test instance, so no test sees another test's editor.
     */
    TextLibTestActivity editor = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
    Intent cropRequest;

    static void settle() {
        // Advances a full second of looper time rather than running only the tasks already due, so
        // delayed posts also run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        settle();
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A PNG whose quarters are red, blue (top) and green, yellow (bottom). */
    static File quarters(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] c = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        // The index is the row half times 2 plus the column half. For w=200 and h=100, pixel (150,
        // 20) gets 0*2+1, blue, and pixel (30, 70) gets 1*2+0, green.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setPixel(x, y, c[(y * 2 / h) * 2 + x * 2 / w]);
        // A real file, so the picker's answer can be a file URI the editor decodes.
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Gallery button, then the picker answers with file; returns the crop screen it opens, if any. */
    CropImageActivity pick(File file) {
        // The gallery path runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.btngallery);
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(555, picker.requestCode);
        // The started intent is a chooser that wraps the ACTION_PICK intent in EXTRA_INTENT.
        Intent pickIntent = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        assertEquals("image/*", pickIntent.getType());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // No crop request follows when the picked file could not be used, as for the text file in
        // the last test.
        if (crop == null) {
            return null;
        }
        assertEquals(5, crop.requestCode);
        // Kept so finishCrop answers the same request that started the crop screen.
        cropRequest = crop.intent;
        return Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
    }

    /** Hands the crop screen's result back to the editor, as the system does when it closes. */
    void finishCrop(CropImageActivity crop) {
        assertTrue(crop.isFinishing());
        // Passes on the result code and intent the crop screen set before finishing.
        shadowOf(editor).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        settle();
    }

    @Test
    public void editorOpensWithDefaultBackgroundTexturesPaletteAndAlpha() {
        settle();
        assertTrue((editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The resource is decoded afresh, so pixels are compared rather than identities.
        Bitmap image14 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image14);
        assertSame(Utility.utilityBitmap, shown(editor.mainImageView));
        assertEquals(image14.getPixel(5, 5), Utility.utilityBitmap.getPixel(5, 5));
        assertEquals(30, ((LinearLayout) editor.findViewById(R.id.linear_texure)).getChildCount());
        LineColorPicker picker = editor.findViewById(R.id.line_color_picker);
        assertSame(ColorPalette.colors, picker.colors);
        // The alpha bar and the overlay's image alpha both start at 100.
        assertEquals(100, editor.alphaSeekBar.getProgress());
        assertEquals(100, editor.colorOverlayView.getImageAlpha());
        // The overlay starts black, as the editor sets overlayColor.
        assertEquals(Color.BLACK, shown(editor.colorOverlayView).getPixel(1, 1));
        // The square texture stays square, and the text layer and overlay take its size.
        assertTrue(editor.mainImageView.getWidth() > 0);
        // The default texture is square, so the image view's height equals its width.
        assertEquals(editor.mainImageView.getWidth(), editor.mainImageView.getHeight());
        assertLayersMatchImage();
    }

    void assertLayersMatchImage() {
        int w = editor.mainImageView.getWidth(), h = editor.mainImageView.getHeight();
        assertEquals(w, editor.textViewContainer.getWidth());
        assertEquals(h, editor.textViewContainer.getHeight());
        assertEquals(w, editor.colorOverlayView.getWidth());
        assertEquals(h, editor.colorOverlayView.getHeight());
        // The overlay's bitmap itself, not only its view, must take the image's size.
        assertEquals(w, shown(editor.colorOverlayView).getWidth());
        assertEquals(h, shown(editor.colorOverlayView).getHeight());
    }

    @Test
    public void wideImageKeepsItsAspectAndLayersFollowTheNewSize() {
        settle();
        int square = editor.mainImageView.getWidth();
        editor.mainImageView.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        settle();
        assertEquals(square, editor.mainImageView.getWidth());
        // A 200x100 image keeps its 2:1 aspect with the width held, so for example a 480-pixel
        // square becomes 480x240.
        assertEquals(square / 2, editor.mainImageView.getHeight());
        assertLayersMatchImage();
    }

    @Test
    public void textureThumbnailBecomesTheBackground() {
        click(R.id.btnbackground);
        LinearLayout strip = editor.findViewById(R.id.linear_texure);
        // The fifth thumbnail must set image5 as the background.
        strip.getChildAt(4).performClick();
        settle();
        Bitmap image5 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image5);
        assertSame(Utility.utilityBitmap, shown(editor.mainImageView));
        assertEquals(image5.getPixel(5, 5), Utility.utilityBitmap.getPixel(5, 5));
        // Guards the check above, which would pass with no change if both textures shared this
        // pixel.
        assertNotEquals(image5.getPixel(5, 5),
                BitmapFactory.decodeResource(editor.getResources(), R.drawable.image14).getPixel(5, 5));
    }

    @Test
    public void textureAndColourButtonsToggleTheirPanels() {
        View strip = editor.textureScrollView, panel = editor.bgColorLayout;
        click(R.id.btnbackground);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Opening the colour panel hides the texture strip and shows the overlay.
        click(R.id.btncoloroverlays);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, editor.colorOverlayView.getVisibility());
        click(R.id.btncoloroverlays);
        assertEquals(View.GONE, panel.getVisibility());
        // Closing the panel keeps the overlay visible.
        assertEquals(View.VISIBLE, editor.colorOverlayView.getVisibility());
        click(R.id.btncoloroverlays);
        click(R.id.btnbackground);
        // The texture button likewise hides an open colour panel, so at most one panel is shown at
        // a time.
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.btnbackground);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void pickedColourFillsTheOverlayAndTheBarSetsItsAlpha() {
        click(R.id.btncoloroverlays);
        View picker = editor.findViewById(R.id.line_color_picker);
        // Aims at the middle of the fourth swatch, taking the swatches as equal slices of the
        // width; with 700 pixels and 10 colours, x is 245, inside 210..280.
        float x = (3.5f) * picker.getWidth() / ColorPalette.colors.length;
        touch(picker, MotionEvent.ACTION_DOWN, x, 5);
        touch(picker, MotionEvent.ACTION_UP, x, 5);
        settle();
        assertEquals(ColorPalette.colors[3], editor.overlayColor);
        assertEquals(ColorPalette.colors[3], shown(editor.colorOverlayView).getPixel(1, 1));
        assertLayersMatchImage();
        ((SeekBar) editor.findViewById(R.id.seekcoloralpha)).setProgress(255);
        // Both bars drive the same image alpha, and whichever bar moved last wins.
        assertEquals(255, editor.colorOverlayView.getImageAlpha());
        editor.alphaSeekBar.setProgress(0);
        assertEquals(0, editor.colorOverlayView.getImageAlpha());
    }

    @Test
    public void pickedPhotoIsScaledToScreenWidthAndCroppedIntoTheBackground() throws Exception {
        CropImageActivity crop = pick(quarters(640, 320));
        // A 640x320 picture scaled to the screen width keeps its 2:1 aspect.
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels, crop.bitmap.getWidth());
        assertEquals(crop.bitmap.getWidth() / 2, crop.bitmap.getHeight());
        settle();
        // a tap whose finger moves a little selects nothing: Done keeps the whole picture
        float x = crop.cropView.getWidth() / 2f, y = crop.cropView.getHeight() / 2f;
        touch(crop.cropView, MotionEvent.ACTION_DOWN, x, y);
        touch(crop.cropView, MotionEvent.ACTION_MOVE, x + 3, y + 2);
        touch(crop.cropView, MotionEvent.ACTION_UP, x + 3, y + 2);
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // With no selection, Done hands over the whole bitmap itself through the static
        // croppedBitmap, without copying it.
        assertSame(crop.bitmap, CropImageActivity.croppedBitmap);
        finishCrop(crop);
        assertSame(CropImageActivity.croppedBitmap, shown(editor.mainImageView));
        // The editor both shows the crop and stores it as the shared background.
        assertSame(CropImageActivity.croppedBitmap, Utility.utilityBitmap);
    }

    @Test
    public void draggedRectangleCropsThatPartAndFlipsMirrorThePhoto() throws Exception {
        CropImageActivity crop = pick(quarters(200, 100));
        settle();
        CropImageView view = crop.cropView;
        crop.findViewById(R.id.crop_flip_horizontal).performClick();
        // Top-left is red, so a horizontal flip brings blue from top-right to there.
        assertEquals(Color.BLUE, crop.bitmap.getPixel(1, 1));
        crop.findViewById(R.id.crop_flip_vertical).performClick();
        // The vertical flip then brings yellow up from bottom-left, leaving red at bottom-right.
        assertEquals(Color.YELLOW, crop.bitmap.getPixel(1, 1));
        // Each flip replaces crop.bitmap, and the view must show that same object.
        assertSame(crop.bitmap, shown(view));
        // Drag from the picture's centre past its bottom-right corner: the red quarter, now there.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        // The drag ends at the view's corner, past the picture, and the crop still ends at the
        // picture's edge.
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth(), view.getHeight());
        touch(view, MotionEvent.ACTION_UP, view.getWidth(), view.getHeight());
        crop.findViewById(R.id.crop_done).performClick();
        Bitmap part = CropImageActivity.croppedBitmap;
        // One pixel of tolerance for rounding between view and bitmap coordinates.
        assertEquals(crop.bitmap.getWidth() / 2, part.getWidth(), 1);
        assertEquals(crop.bitmap.getHeight() / 2, part.getHeight(), 1);
        assertEquals(Color.RED, part.getPixel(1, 1));
        // Red at opposite corners shows that the whole part lies inside the red quarter.
        assertEquals(Color.RED, part.getPixel(part.getWidth() - 1, part.getHeight() - 1));
    }

    @Test
    public void cancelledCropOrUnreadableFileKeepsTheBackground() throws Exception {
        CropImageActivity crop = pick(quarters(200, 100));
        crop.findViewById(R.id.crop_done).performClick();
        finishCrop(crop);
        // A texture, then a crop left with back: the texture stays, the earlier crop does not return.
        click(R.id.btnbackground);
        ((LinearLayout) editor.findViewById(R.id.linear_texure)).getChildAt(0).performClick();
        Bitmap texture = Utility.utilityBitmap;
        crop = pick(quarters(200, 100));
        // Back leaves the earlier accepted crop in the static croppedBitmap, and the editor must
        // not reuse it.
        crop.onBackPressed();
        finishCrop(crop);
        assertSame(texture, shown(editor.mainImageView));
        // A file that is no picture: no crop screen opens and nothing changes.
        assertNull(pick(File.createTempFile("pick", ".txt")));
        assertSame(texture, shown(editor.mainImageView));
        assertSame(texture, Utility.utilityBitmap);
    }
}
