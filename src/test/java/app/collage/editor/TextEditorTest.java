/*
 * Drives the text editor activity end to end under Robolectric. Adding a text opens an editor
 * fragment with its own on-screen keyboard, and OK places a PhotoView into the text container.
 * Touches on that view then select it, drag it, pinch it or use its corner handles. The helpers
 * click through real views and then idle the main looper, so posted fragment transactions finish
 * before the checks. Touch points are computed from each sticker's content matrix, so the tests
 * follow a view wherever it has been moved or scaled.
 */
package app.collage.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.google.android.gms.internal.ads.KeyboardHelper;
import com.telvivo.mytext.TextLibTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/** Hit tests rest on real text metrics, hence native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {
    /**
     * Each test gets a fresh activity, created, started and resumed by setup, together with the
     * container its placed texts go into.
     */
    TextLibTestActivity editor = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
    FrameLayout texts = editor.findViewById(R.id.text_view_container);

    static void settle() {
        // Runs main-looper tasks due within the next second, so posted and briefly delayed work
        // such as fragment commits completes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    TextEditFragment shown() {
        // A new text or a tap can bring a new fragment instance, so tests look the editor up again
        // by tag instead of keeping an old reference.
        return (TextEditFragment) editor.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
    }

    TextEditFragment addText() {
        // The add button commits the editor fragment, which can only be found after settle.
        editor.findViewById(R.id.text_lib_test_add_text).performClick();
        settle();
        return shown();
    }

    static void click(TextEditFragment f, int id) {
        f.requireView().findViewById(id).performClick();
        settle();
    }

    PhotoView place(String text) {
        // Types the text, confirms with OK and returns the container's last child, where a newly
        // placed view goes.
        TextEditFragment f = addText();
        f.textView.setText(text);
        click(f, R.id.text_lib_ok);
        return (PhotoView) texts.getChildAt(texts.getChildCount() - 1);
    }

    static void touch(View v, int action, float[] p) {
        // Sends a single-pointer event at p through dispatchTouchEvent, so the view's own touch
        // handling runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1], 0));
    }

    static float[] centre(StickerView v) {
        // The centre of the content bounds is mapped through the content matrix, giving the
        // visible centre after any drag or scale.
        float[] p = {v.contentBounds.centerX(), v.contentBounds.centerY()};
        v.content.matrix.mapPoints(p);
        return p;
    }

    /** A key press as KeyboardView reports it: the key's codes, then -1s. */
    static void key(KeyboardHelper keys, int... codes) {
        // A multi-code key passes all its codes first, and onKey receives the first of them as the
        // primary code.
        int[] all = new int[12];
        Arrays.fill(all, -1);
        System.arraycopy(codes, 0, all, 0, codes.length);
        keys.actionListener.onKey(codes[0], all);
    }

    @Test
    public void addTextOpensTheEditorWithItsKeyboard() {
        TextEditFragment f = addText();
        assertTrue(f.isVisible());
        assertSame(texts, f.overlayParams.container);
        // This placeholder is the text that OK must refuse.
        assertEquals("Preview Text", f.textItem.text);
        assertEquals(View.VISIBLE, f.keyboardHelper.keyboardView.getVisibility());
        assertSame(f.textView, editor.getWindow().getCurrentFocus());
    }

    @Test
    public void okRefusesEmptyAndPlaceholderText() {
        TextEditFragment f = addText();
        // The placeholder is refused in any letter case, and so is an empty text; each attempt
        // shows a toast, places nothing and leaves the editor open.
        for (String text : new String[]{"Preview Text", "pREVIEW text", ""}) {
            // Resetting means each pass checks its own toast, not one left from the previous
            // attempt.
            ShadowToast.reset();
            f.textView.setText(text);
            click(f, R.id.text_lib_ok);
            assertEquals(editor.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());
            assertEquals(0, texts.getChildCount());
            assertTrue(f.isVisible());
        }
    }

    @Test
    public void okPlacesTheTextAndATapEditsThatSameView() {
        PhotoView view = place("નમસ્તે");
        TextEditFragment first = shown();
        // After OK the editor fragment stays in the manager, but hidden.
        assertTrue(first.isHidden());
        assertEquals(1, texts.getChildCount());
        assertEquals("નમસ્તે", view.textItem.text);
        float screenHeight = editor.getResources().getDisplayMetrics().heightPixels;
        // A new text is placed at one 3.5th of the screen height; for example, a 700 px tall
        // screen gives y = 200.
        assertEquals(screenHeight / 3.5f, view.textItem.y, 0.01f);

        // A down and an up at the centre, with no move in between, count as a tap that reopens the
        // editor for this view.
        touch(view, MotionEvent.ACTION_DOWN, centre(view));
        touch(view, MotionEvent.ACTION_UP, centre(view));
        settle();
        TextEditFragment second = shown();
        assertNotSame(first, second);
        assertTrue(second.isVisible());
        // The new editor works on a copy of the item linked by tag; OK then writes back into the
        // same view rather than adding another.
        assertNotSame(view.textItem, second.textItem);
        assertEquals(view.textItem.tag, second.textItem.tag);
        assertEquals("નમસ્તે", second.textView.getText().toString());
        assertFalse(view.busy);

        second.textView.setText("આવજો");
        click(second, R.id.text_lib_font);
        ListView fonts = second.requireView().findViewById(R.id.text_lib_font_list);
        // List position 6 is the font at fonts/hindi7.TTF.
        fonts.performItemClick(null, 6, 6);
        click(second, R.id.text_lib_ok);
        assertEquals(1, texts.getChildCount());
        assertEquals("આવજો", view.textItem.text);
        assertEquals("fonts/hindi7.TTF", view.textItem.fontPath);
        // The typeface is the very object a fresh load returns, so TypefaceLoader hands back one
        // shared instance per path.
        assertSame(TypefaceLoader.load(editor, "fonts/hindi7.TTF"), view.textItem.paint.getTypeface());
        assertTrue(second.isHidden());
    }

    @Test
    public void tabsFontsColoursAndAlignment() {
        TextEditFragment f = addText();
        click(f, R.id.text_lib_font);
        // The tabs share one area: opening the font list hides tab 0, the keyboard.
        assertEquals(View.VISIBLE, f.tabs[1].getVisibility());
        assertEquals(View.GONE, f.tabs[0].getVisibility());
        assertEquals(TextLibFragment.fontPaths.length, ((ListView) f.tabs[1]).getAdapter().getCount());

        click(f, R.id.text_lib_color);
        assertEquals(View.VISIBLE, f.tabs[2].getVisibility());
        LinearLayout colours = f.requireView().findViewById(R.id.text_lib_color_list);
        // Child 3 of the text colour strip gives RED, matching ColorPalette.colors[3]; both the
        // item's paint and the preview take the colour.
        colours.getChildAt(3).performClick();
        assertEquals(Color.RED, f.textItem.paint.getColor());
        assertEquals(Color.RED, f.preview.getCurrentTextColor());

        click(f, R.id.text_lib_bg_color);
        assertEquals(View.VISIBLE, f.tabs[3].getVisibility());
        LinearLayout backs = f.requireView().findViewById(R.id.text_lib_bg_color_list);
        // Here child 2 gives BLACK, which is index 1 of ColorPalette.colors, so in this strip the
        // child position and the palette index differ.
        backs.getChildAt(2).performClick();
        assertEquals(Color.BLACK, f.textItem.bgColor);

        int[] aligns = new int[4];
        // Each align tap steps the alignment through 1, 2, 0 and back to 1, a cycle of three.
        for (int i = 0; i < 4; i++) {
            click(f, R.id.text_lib_align);
            aligns[i] = f.textItem.align;
        }
        assertEquals("[1, 2, 0, 1]", Arrays.toString(aligns));

        // The keyboard button brings back tab 0 and hides whichever tab was open.
        click(f, R.id.text_lib_keyboard);
        assertEquals(View.VISIBLE, f.tabs[0].getVisibility());
        assertEquals(View.GONE, f.tabs[3].getVisibility());
    }

    @Test
    public void keyboardInsertsShiftsDeletesClearsSwitchesAndHides() {
        TextEditFragment f = addText();
        KeyboardHelper keys = f.keyboardHelper;
        KeyboardView board = keys.keyboardView;
        // Code 55006 empties the text, placeholder included.
        key(keys, 55006);
        assertEquals("", f.textItem.text);
        // The conjunct key is found by its label, and all of its codes are sent, inserting several
        // characters with a single press.
        Keyboard.Key ksha = keys.gujaratiKeyboard.getKeys().stream()
                .filter(k -> "ક્ષ".contentEquals(k.label)).findFirst().get();
        key(keys, ksha.codes);
        key(keys, 2709);
        assertEquals("ક્ષક", f.textView.getText().toString());
        assertEquals("ક્ષક", f.preview.getText().toString());

        // 55008 switches to the signs keyboard and 55007 to the English one, both shown on the
        // same KeyboardView.
        key(keys, 55008);
        assertSame(keys.signsKeyboard, board.getKeyboard());
        key(keys, 55007);
        assertSame(keys.englishKeyboard, board.getKeyboard());
        // Shift (-1) capitalises only the next letter: a becomes A, and the following b stays
        // lower case.
        key(keys, -1);
        key(keys, 'a');
        key(keys, -1);
        key(keys, 'b');
        assertEquals("ક્ષકAb", f.textItem.text);
        // Pressing shift and then switching with 55007 leaves shifted off.
        key(keys, -1);
        key(keys, 55007);
        assertFalse(keys.shifted);
        // 55010 returns to the Gujarati layout.
        key(keys, 55010);
        assertSame(keys.gujaratiKeyboard, board.getKeyboard());

        // Each -5 deletes the character before the cursor: first b, then A.
        key(keys, -5);
        key(keys, -5);
        assertEquals("ક્ષક", f.textItem.text);
        // With the cursor at 0 there is nothing before it, so delete leaves the text unchanged.
        f.textView.setSelection(0);
        key(keys, -5);
        assertEquals("ક્ષક", f.textItem.text);

        // -3 hides the keyboard, a touch on the text field brings it back, and 55011 hides it
        // again.
        key(keys, -3);
        assertEquals(View.GONE, board.getVisibility());
        f.textView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, board.getVisibility());
        key(keys, 55011);
        assertEquals(View.GONE, board.getVisibility());
    }

    @Test
    public void typingGoesOnWhereTheFieldIsTouched() {
        TextEditFragment f = addText();
        KeyboardHelper keys = f.keyboardHelper;
        // After the text is cleared, two letters are typed; settle lets the field lay out so that
        // touch positions map to characters.
        key(keys, 55006);
        key(keys, 'મ');
        key(keys, 'ય');
        settle();
        float[] start = {1, 1};
        // A tap at the far left moves the cursor to the start, so the next letter is inserted
        // before the others.
        touch(f.textView, MotionEvent.ACTION_DOWN, start);
        touch(f.textView, MotionEvent.ACTION_UP, start);
        key(keys, 'ર');
        assertEquals("રમય", f.textItem.text);
        settle();
        // A tap near the right edge, past the text, puts the cursor at the end, so the next letter
        // is appended.
        float[] end = {f.textView.getWidth() - 1, 1};
        touch(f.textView, MotionEvent.ACTION_DOWN, end);
        touch(f.textView, MotionEvent.ACTION_UP, end);
        key(keys, 'ક');
        assertEquals("રમયક", f.textItem.text);
    }

    @Test
    public void dragPinchHandlesSelectionAndSwitch() {
        // front is placed second, so at first it lies above back in the container.
        PhotoView back = place("Hello world");
        PhotoView front = place("Good morning");
        // A down followed by a cancel at the centre selects front.
        touch(front, MotionEvent.ACTION_DOWN, centre(front));
        touch(front, MotionEvent.ACTION_CANCEL, centre(front));
        assertTrue(front.isDecorateViewSelected());
        float[] start = centre(back);
        touch(back, MotionEvent.ACTION_DOWN, start);
        // Dragging by (30, 20) moves the mapped centre by exactly that offset.
        touch(back, MotionEvent.ACTION_MOVE, new float[]{start[0] + 30, start[1] + 20});
        touch(back, MotionEvent.ACTION_UP, new float[]{start[0] + 30, start[1] + 20});
        float[] moved = centre(back);
        assertEquals(start[0] + 30, moved[0], 0.01f);
        assertEquals(start[1] + 20, moved[1], 0.01f);
        // Touching back moves the selection from front to back and raises back to index 1; a drag
        // is not a tap, so the editor stays hidden.
        assertTrue(back.isDecorateViewSelected());
        assertFalse(front.isDecorateViewSelected());
        assertSame(back, texts.getChildAt(1));
        assertTrue(shown().isHidden());

        float[] mid = centre(back);
        touch(back, MotionEvent.ACTION_DOWN, mid);
        // A second pointer 400 px to the right starts a two-finger gesture on back.
        pinch(back, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), mid, 400);
        pinch(back, MotionEvent.ACTION_MOVE, mid, 500); // the detector starts
        // A span ratio of 250/500 = 0.5 leaves the scale at 0.8, not 0.5; the next move, 375/250 =
        // 1.5, then gives 0.8 × 1.5 = 1.2.
        pinch(back, MotionEvent.ACTION_MOVE, mid, 250);
        assertEquals(0.8f, back.getScale(), 0.001f);
        pinch(back, MotionEvent.ACTION_MOVE, mid, 375);
        assertEquals(0.8f * 1.5f, back.getScale(), 0.001f);
        // Ending the gesture stores the scale it reached, 1.2, as currentScale.
        touch(back, MotionEvent.ACTION_CANCEL, mid);
        assertEquals(1.2f, back.currentScale, 0.001f);

        // Corner 2 scales: dragging it to 2·corner − centre, twice as far from the centre, doubles
        // the scale from 1.2 to 2.4.
        float[] corner = back.corner(2);
        float[] c = centre(back);
        touch(back, MotionEvent.ACTION_DOWN, corner);
        touch(back, MotionEvent.ACTION_MOVE, new float[]{2 * corner[0] - c[0], 2 * corner[1] - c[1]});
        touch(back, MotionEvent.ACTION_UP, new float[]{2 * corner[0] - c[0], 2 * corner[1] - c[1]});
        assertEquals(2.4f, back.getScale(), 0.01f);

        // Each tap on corner 3 flips textItem.bar.
        touch(back, MotionEvent.ACTION_DOWN, back.corner(3));
        assertTrue(back.textItem.bar);
        touch(back, MotionEvent.ACTION_DOWN, back.corner(3));
        assertFalse(back.textItem.bar);

        // Corner 1 opens the editor for this view's item, matched by tag.
        touch(back, MotionEvent.ACTION_DOWN, back.corner(1));
        settle();
        assertTrue(shown().isVisible());
        assertEquals(back.textItem.tag, shown().textItem.tag);
    }

    /** Two fingers: one at p, the other span px to its right. */
    static void pinch(View v, int action, float[] p, float span) {
        // Both pointers share p's y, so the distance between them is exactly span.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = p[0];
        at[0].y = at[1].y = p[1];
        at[1].x = p[0] + span;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void removeHandleAsksFirst() {
        PhotoView view = place("Hello world");
        touch(view, MotionEvent.ACTION_DOWN, centre(view));
        touch(view, MotionEvent.ACTION_CANCEL, centre(view));
        assertTrue(view.isDecorateViewSelected());

        // Corner 0 removes the view, but only after asking in a dialog.
        touch(view, MotionEvent.ACTION_DOWN, view.corner(0));
        // The negative button cancels, and the view stays in the container.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertSame(view, texts.getChildAt(0));

        touch(view, MotionEvent.ACTION_DOWN, view.corner(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button removes the view and detaches it from any parent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, texts.getChildCount());
        assertNull(view.getParent());
    }
}
