/*
 * Drives the effects screen the way a user reaches it: the editor's filter button starts it for a
 * result, and the test builds the screen from that recorded intent. Each test then clicks the 25
 * effect buttons, moves the intensity bar, holds the compare button, or presses Done or back.
 * open() must run first because it stores the editor and the request that backToEditor later
 * replays into the editor. Utility.utilityBitmap is shared state: it is both the background the
 * screen starts from and the picture it hands back, so the tests compare it by identity before and
 * after.
 */
package com.dordador.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import filter.FilterBase;
import filter.Filters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
    /** The FilterFactory number each button's preview is drawn with (EffectsActivity.onCreate). */
    static final int[] PREVIEW = {4, 13, 14, 2, 10, 9, 8, 17, 20, 18, 21, 22, 23, 48, 49, 53, 54, 55, 57, 59,
            16, 65, 67, 68, 69};

    /**
     * Kept so backToEditor delivers the result to the same editor instance that started the
     * screen.
     */
    TextLibTestActivity editor;
    /**
     * Its intent builds the effects screen and is later replayed as the request the result
     * answers.
     */
    ShadowActivity.IntentForResult request;

    /** Opens the effects screen as a user does: the editor's filter button. */
    EffectsActivity open() {
        editor = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
        editor.findViewById(R.id.btnfilter).performClick();
        // The click only records the start in the shadow and launches nothing, so the test fetches
        // the recorded request and builds the activity itself.
        request = shadowOf(editor).getNextStartedActivityForResult();
        // The editor's result handler is keyed to this request code, so the code and the handler
        // must change together.
        assertEquals(666, request.requestCode);
        return Robolectric.buildActivity(EffectsActivity.class, request.intent).setup().get();
    }

    Button button(EffectsActivity a, int i) {
        // Looked up by resource name so the loops can address buttons e1 to e25 by index.
        return a.findViewById(a.getResources().getIdentifier("e" + i, "id", a.getPackageName()));
    }

    void touch(View v, int action) {
        // A single event at (5, 5), inside the view, with zero times and no meta state; the
        // compare button needs nothing more.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    /**
     * The screen must already have called finish. Only its result code is replayed, with no data,
     * so the picture travels through Utility.utilityBitmap, and the editor is checked to show that
     * exact object.
     */
    void backToEditor(EffectsActivity a) {
        assertTrue(a.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(a).getResultCode(), null);
        assertSame(Utility.utilityBitmap, ((BitmapDrawable) editor.mainImageView.getDrawable()).getBitmap());
    }

    @Test
    public void openShowsTheBackgroundAndABorderedPreviewOnEachButton() {
        EffectsActivity a = open();
        Bitmap background = Utility.utilityBitmap;
        assertSame(background, a.originalBitmap);
        assertSame(background, ((BitmapDrawable) a.gpuImageView.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, a.footer.getVisibility());
        // Either check passes, because the slide-up animation may not have started by the time
        // setup returns.
        assertTrue(a.slideUpAnimation.hasStarted() || a.footer.getAnimation() == a.slideUpAnimation);
        assertEquals(View.INVISIBLE, a.previewImage.getVisibility());
        // The 100x100 thumbnail the buttons are built from. The button bitmap is 106 wide, which
        // is 100 plus a 3-pixel white border on each side, so pixel (53, 53) matches thumbnail
        // pixel (50, 50), and (0, 0) and (105, 2) fall in the border.
        Bitmap thumb = android.media.ThumbnailUtils.extractThumbnail(background, 100, 100);
        for (int i = 1; i <= 25; i++) {
            Bitmap b = ((BitmapDrawable) button(a, i).getBackground()).getBitmap();
            assertEquals(106, b.getWidth());
            assertEquals(Color.WHITE, b.getPixel(0, 0));
            assertEquals(Color.WHITE, b.getPixel(105, 2));
            assertEquals(thumb.getPixel(50, 50), b.getPixel(53, 53));
        }
    }

    @Test
    public void eachButtonAppliesTheEffectOfItsPreview() {
        EffectsActivity a = open();
        Set<Class<?>> seen = new HashSet<>();
        for (int i = 1; i <= 25; i++) {
            button(a, i).performClick();
            Class<?> shown = a.gpuImageView.filter.getClass();
            // Classes are compared, not instances, because createFilter builds a new filter object
            // on every call.
            assertEquals("button e" + i, com.google.android.gms.internal.ads.FilterFactory.createFilter(a, PREVIEW[i - 1]).getClass(), shown);
            assertSame(a.currentFilter, a.gpuImageView.filter);
            seen.add(shown);
        }
        // Twenty-five distinct classes proves no two buttons share an effect.
        assertEquals(25, seen.size());
    }

    @Test
    public void adjustableEffectsShowTheBarAt50FixedOnesHideItAndTheSameEffectTwiceChangesNothing() {
        EffectsActivity a = open();
        button(a, 1).performClick(); // sepia
        assertEquals(View.VISIBLE, a.intensitySeekBar.getVisibility());
        // Sepia starts at full intensity, although the bar is shown.
        assertEquals(1f, ((Filters.SepiaTone) a.currentFilter).intensity, 0.001f);
        a.intensitySeekBar.setProgress(80);
        FilterBase sepia = a.currentFilter;
        // Clicking the active effect again keeps the same filter object and leaves the bar at 80,
        // so a repeated click does not reset the effect.
        button(a, 1).performClick();
        assertSame(sepia, a.currentFilter);
        assertEquals(80, a.intensitySeekBar.getProgress());

        button(a, 4).performClick(); // grayscale
        assertEquals(View.GONE, a.intensitySeekBar.getVisibility());
        // A fixed effect clears the adjuster's control, which is why the bar later has no effect
        // on it.
        assertNull(a.filterAdjuster.control);
        assertTrue(a.currentFilter instanceof Filters.Grayscale);

        button(a, 2).performClick(); // hue
        assertEquals(View.VISIBLE, a.intensitySeekBar.getVisibility());
        assertEquals(50, a.intensitySeekBar.getProgress());
        // A new adjustable effect resets the bar to 50, and for hue, progress 50 gives a hue of
        // 180.
        assertEquals(180f, ((Filters.Hue) a.currentFilter).hue, 0.001f);
    }

    @Test
    public void theSeekBarSetsTheEffectFrom0To100AndRefreshesThePicture() {
        EffectsActivity a = open();
        button(a, 11).performClick(); // white balance, 2000..8000
        Filters.WhiteBalance f = (Filters.WhiteBalance) a.currentFilter;
        // The flag is cleared first so that wasInvalidated reports only the redraw caused by the
        // bar.
        shadowOf(a.gpuImageView).clearWasInvalidated();
        a.intensitySeekBar.setProgress(0);
        // Progress 0 and 100 give the two ends of the 2000..8000 range, and each change must also
        // redraw the view.
        assertEquals(2000f, f.temperature, 0.001f);
        assertTrue(shadowOf(a.gpuImageView).wasInvalidated());
        a.intensitySeekBar.setProgress(100);
        assertEquals(8000f, f.temperature, 0.001f);
    }

    @Test
    public void theSeekBarDoesNothingBeforeAnEffectOrOnAFixedOne() {
        EffectsActivity a = open();
        shadowOf(a.gpuImageView).clearWasInvalidated();
        a.intensitySeekBar.setProgress(10);
        // With no effect chosen, currentFilter stays null; moving the bar must neither fail nor
        // redraw.
        assertNull(a.currentFilter);
        assertFalse(shadowOf(a.gpuImageView).wasInvalidated());

        button(a, 4).performClick(); // grayscale
        shadowOf(a.gpuImageView).clearWasInvalidated();
        a.intensitySeekBar.setProgress(90);
        // On a fixed effect the control is null, so the bar changes nothing and nothing redraws.
        assertFalse(shadowOf(a.gpuImageView).wasInvalidated());
    }

    @Test
    public void holdingCompareShowsTheOriginalUntilReleased() {
        EffectsActivity a = open();
        button(a, 1).performClick();
        touch(a.compareButton, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, a.previewImage.getVisibility());
        assertSame(a.originalBitmap, ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap());
        touch(a.compareButton, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, a.previewImage.getVisibility());
        touch(a.compareButton, MotionEvent.ACTION_DOWN);
        // ACTION_CANCEL must hide the original just as ACTION_UP does, so a gesture that ends
        // without a release still restores the filtered view.
        touch(a.compareButton, MotionEvent.ACTION_CANCEL);
        assertEquals(View.INVISIBLE, a.previewImage.getVisibility());
    }

    @Test
    public void doneHandsTheFilteredPictureToTheEditor() {
        EffectsActivity a = open();
        Bitmap original = Utility.utilityBitmap;
        button(a, 1).performClick();
        a.doneButton.performClick();
        // Done replaces the static bitmap with a new one of the same width.
        assertNotSame(original, Utility.utilityBitmap);
        assertEquals(original.getWidth(), Utility.utilityBitmap.getWidth());
        // The processor that renders the saved picture holds the very filter the preview showed,
        // so the result matches the preview.
        assertSame(a.currentFilter, a.filterProcessor.filter);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        backToEditor(a);
    }

    @Test
    public void doneWithoutAnEffectOrBackLeavesTheBackgroundAsItWas() {
        EffectsActivity a = open();
        Bitmap original = Utility.utilityBitmap;
        a.doneButton.performClick();
        // Done with no effect keeps the identical bitmap rather than producing a copy.
        assertSame(original, Utility.utilityBitmap);
        backToEditor(a);

        // A second open builds a new editor and request and overwrites both fields.
        a = open();
        original = Utility.utilityBitmap;
        button(a, 1).performClick();
        a.onBackPressed();
        // Back discards the chosen effect even though the filter was already applied to the
        // preview.
        assertSame(original, Utility.utilityBitmap);
        backToEditor(a);
    }
}
