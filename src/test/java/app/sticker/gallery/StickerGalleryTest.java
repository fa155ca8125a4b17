/*
 * Drives the sticker gallery fragment inside TextLibTestActivity under Robolectric: it opens the
 * gallery from the editor's sticker button, switches categories in its drawer, picks stickers up
 * to the limit of twelve, and places them with OK. open() is the entry point because it sets the
 * gallery field, and every other helper reads that field, so open() must run first in each test.
 * Placed stickers are then found as StickerTextView children of the editor's text view container.
 * Those stickers are fed synthetic MotionEvents to check dragging, pinching, turning, removal and
 * the rotation listener's snap to the axes.
 */
package app.sticker.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.squareup.picasso.PicassoProvider;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryTest {

    ActivityController<TextLibTestActivity> controller;
    TextLibTestActivity editor;
    /**
     * Null until open() looks the fragment up; helpers called before open() fail with a
     * NullPointerException.
     */
    StickerGalleryFragment gallery;

    @Before
    public void start() {
        // the host's part: Robolectric creates no content providers
        Robolectric.setupContentProvider(PicassoProvider.class, "picasso");
        controller = Robolectric.buildActivity(TextLibTestActivity.class).setup();
        editor = controller.get();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, so posted delays
     * and animations elapse without real waiting.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The sticker button, then 600 ms pass and the drawer's slide ends. */
    void open() {
        editor.findViewById(R.id.text_lib_add_sticker).performClick();
        // 700 ms rather than the bare 600 leaves a margin, so the slide's last frame has run
        // before the fragment is looked up.
        idle(700);
        // If no fragment carries this tag, gallery stays null and every later helper fails.
        gallery = (StickerGalleryFragment)editor.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
        settle();
    }

    /** Nothing draws under Robolectric, so the drawer's settling scroll is run here. */
    void settle() {
        idle(1000);
        // A draw pass is what normally calls computeScroll to move the drawer's scroller to its
        // end, so it is called by hand here. The idle before it lets the drawer's posted work run
        // first, and the idle after runs whatever the finished scroll posts.
        gallery.drawer.computeScroll();
        idle(50);
    }

    boolean drawerOpen() {
        // Checks the drawer panel that holds navList, the category list.
        return gallery.drawer.isDrawerOpen(gallery.navList);
    }

    void category(int position) {
        // The row is passed as getChildAt(position), which is that row only while the list's first
        // visible row is row 0, so this works only for rows already on screen.
        gallery.navList.performItemClick(gallery.navList.getChildAt(position), position, 0);
        settle();
    }

    void tapCell(int index) {
        // Same rule as category(): the cell index must equal the child index, and the index is
        // also passed as the item id.
        gallery.gridView.performItemClick(gallery.gridView.getChildAt(index), index, index);
    }

    int badge(int index) {
        // The tests read VISIBLE for a picked cell and INVISIBLE for an unpicked one.
        return gallery.gridView.getChildAt(index).findViewById(R.id.image_view_item_selected).getVisibility();
    }

    String header() {
        return gallery.headerText.getText().toString();
    }

    List<StickerTextView> stickers() {
        List<StickerTextView> list = new ArrayList<>();
        // Other views in the container are skipped, and child order is kept, so index 0 is the
        // sticker placed first.
        ViewGroup container = editor.findViewById(R.id.text_view_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof StickerTextView) {
                list.add((StickerTextView)child);
            }
        }
        return list;
    }

    /** Opens the gallery, picks the first n stickers of "Love" and presses OK. */
    List<StickerTextView> place(int n) {
        open();
        for (int i = 0; i < n; i++) {
            tapCell(i);
        }
        gallery.getView().findViewById(R.id.sticker_gallery_ok).performClick();
        // 50 ms lets the placement and the hiding of the gallery run before the container is read.
        idle(50);
        return stickers();
    }

    @Test
    public void galleryOpensOnLoveWithDrawerAndSwapsCategories() {
        open();
        assertTrue(gallery.isVisible());
        // The header shows picks over the limit of twelve; nothing is picked yet.
        assertEquals("0/12 stickers", header());
        assertTrue(drawerOpen());
        // The toggle's current animation tracks the drawer: slideOutAnimation while it is open,
        // slideInAnimation after it closes.
        assertSame(gallery.toggleButton.getAnimation(), gallery.slideOutAnimation);
        assertEquals(3, gallery.navList.getCheckedItemPosition());
        // Love is checked at list position 3 but its stickers come from Utility.stickerIds[2], so
        // list positions run one above the sticker arrays. For example, position 2 shows
        // stickerGrid[1].
        assertEquals(Utility.stickerIds[2][0], gallery.galleryAdapter.stickers[0].resId);

        // the first tap on "Smiley" swaps the grid and closes the drawer
        category(2);
        assertSame(gallery.stickerGrid[1], gallery.galleryAdapter.stickers);
        assertFalse(drawerOpen());
        assertSame(gallery.toggleButton.getAnimation(), gallery.slideInAnimation);

        // Only ACTION_DOWN is sent, at (5, 5), and the drawer is expected open afterwards, so the
        // toggle acts on the down event alone.
        gallery.toggleButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle();
        assertTrue(drawerOpen());
    }

    @Test
    public void picksStopAtTwelveButAPickCanStillBeUndone() {
        open();
        // Picks made in one category stay counted when another category is shown.
        tapCell(0);
        assertEquals(View.VISIBLE, badge(0));
        for (int position : new int[] {1, 2}) {
            category(position);
            for (int i = 0; i < 4; i++) {
                tapCell(i);
            }
        }
        // Back on Love, cells 1 to 3 are tapped because cell 0 is already picked, and tapping it
        // again would undo it. Tally: 1 + 4 + 4 + 3 = 12.
        category(3);
        for (int i = 1; i < 4; i++) {
            tapCell(i);
        }
        assertEquals("12/12 stickers", header());

        category(4);
        // A thirteenth pick is refused: a dialog explains the limit, the cell's selected flag
        // stays 0, and the list keeps 12 entries.
        tapCell(0);
        assertEquals("You can choose up to 12 stickers.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(0, gallery.galleryAdapter.stickers[0].selected);
        assertEquals(12, gallery.selectedStickers.size());

        category(3);
        // Undoing a pick is still allowed at the limit, which drops the count to 11.
        tapCell(0);
        assertEquals(View.INVISIBLE, badge(0));
        assertEquals("11/12 stickers", header());
    }

    @Test
    public void okAddsOneStickerPerPickAndHidesTheGallery() {
        List<StickerTextView> placed = place(2);
        assertEquals(2, placed.size());
        // Stickers are placed in pick order, so the second one carries Love's second resource.
        assertEquals(Utility.stickerIds[2][1], placed.get(1).resId);
        assertTrue(gallery.isHidden());
        assertEquals(0, gallery.selectedStickers.size());
        // OK also clears the selected flag in the grid itself (Love is stickerGrid[2]), not only
        // the pick list, so the next opening shows no badges.
        assertEquals(0, gallery.stickerGrid[2][0].selected);

        // shown again: the placed stickers count toward the header and the limit, no badge left
        open();
        assertFalse(gallery.isHidden());
        // placedStickerCount counts stickers already in the editor, so the header reads 2/12 with
        // nothing picked.
        assertEquals(2, gallery.placedStickerCount);
        assertEquals("2/12 stickers", header());
        assertEquals(View.INVISIBLE, badge(0));
    }

    @Test
    public void okWithoutPicksAndHeaderTaps() {
        open();
        category(3);
        gallery.getView().findViewById(R.id.sticker_gallery_ok).performClick();
        settle();
        assertEquals("Please Select Sticker!", ShadowToast.getTextOfLatestToast());
        // With no picks, OK only shows a toast; the gallery stays visible and the drawer ends
        // open.
        assertTrue(drawerOpen());
        assertTrue(gallery.isVisible());

        // drawer open: the header cancels the picks and hides the gallery
        tapCell(0);
        gallery.headerText.performClick();
        idle(50);
        assertTrue(gallery.isHidden());
        assertEquals(0, gallery.selectedStickers.size());
        // Cancelling through the header clears the grid's selected flags as well as the list.
        assertEquals(0, gallery.stickerGrid[2][0].selected);

        // drawer closed: the header opens it
        open();
        category(3);
        gallery.headerText.performClick();
        // Opening the drawer is a scroll, which only finishes through settle().
        settle();
        assertTrue(drawerOpen());
    }

    static float angle(StickerTextView v) {
        float[] m = new float[9];
        v.content.matrix.getValues(m);
        // For a matrix rotated by θ with positive scale, MSCALE_X is proportional to cos θ and
        // MSKEW_X to −sin θ, so this returns −θ in degrees. For example, setRotate(-10) reads as
        // 10.
        return (float)Math.toDegrees(Math.atan2(m[Matrix.MSKEW_X], m[Matrix.MSCALE_X]));
    }

    static MotionEvent event(int action, float[]... points) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // One pointer per point, with ids 0 and 1, so at most two points fit. The trailing
        // arguments set metaState 0, x and y precision 1, and deviceId, edgeFlags, source and
        // flags 0.
        return MotionEvent.obtain(0, 10, action, points.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The first finger at (x, y), the second at distance r from it, turned by the given degrees. */
    static float[][] fingers(float x, float y, float r, double degrees) {
        double a = Math.toRadians(degrees);
        // Screen y grows downward, so positive degrees place the second finger clockwise from the
        // first. For example, fingers(0, 0, 200, 90) puts it near (0, 200).
        return new float[][] {{x, y}, {(float)(x + r * Math.cos(a)), (float)(y + r * Math.sin(a))}};
    }

    static void gesture(StickerTextView v, float[][]... steps) {
        // The pointer index 1 goes into the action's index bits, so these events add and lift the
        // second finger.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // steps[0] is where both fingers go down. Every later step is a MOVE, and the last step is
        // where the second finger, then the first, lift. Each step needs two points.
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, steps[0][0]));
        v.dispatchTouchEvent(event(pointerDown, steps[0]));
        for (int i = 1; i < steps.length; i++) {
            v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, steps[i]));
        }
        v.dispatchTouchEvent(event(pointerUp, steps[steps.length - 1]));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, steps[steps.length - 1][0]));
    }

    @Test
    public void stickerDragsPinchesTurnsAndIsRemoved() {
        StickerTextView sticker = place(1).get(0);
        float[] c = sticker.corner(0);
        // The touch is 40 px inside corner(0) on both axes, because a touch on the corner itself
        // asks to remove the sticker.
        float x = c[0] + 40, y = c[1] + 40;
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[] {x, y}));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[] {x + 30, y + 20}));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, new float[] {x + 30, y + 20}));
        // The drag moves the sticker by the finger's exact offset, (30, 20).
        assertEquals(c[0] + 30, sticker.corner(0)[0], 0.01f);
        assertEquals(c[1] + 20, sticker.corner(0)[1], 0.01f);
        assertTrue(sticker.isDecorateViewSelected());

        // a pinch from 350 to 200 px shrinks by no more than minScale per event
        x += 30;
        y += 20;
        gesture(sticker, fingers(x, y, 450, 0), fingers(x, y, 350, 0), fingers(x, y, 200, 0));
        assertEquals(StickerTextView.minScale, sticker.getScale(), 0.01f);

        // two fingers turned 45 degrees clockwise turn the sticker with them
        gesture(sticker, fingers(x, y, 200, 0), fingers(x, y, 200, 15), fingers(x, y, 200, 30), fingers(x, y, 200, 45));
        // A clockwise matrix turn of 45 degrees reads as −45 through angle(); the tolerance is
        // half a degree.
        assertEquals(-45, angle(sticker), 0.5f);
        // a second turn starts from where the first left the sticker
        gesture(sticker, fingers(x, y, 200, 0), fingers(x, y, 200, 15), fingers(x, y, 200, 30));
        // The second gesture starts again at 0 degrees on the fingers, yet the result is 45 + 30 =
        // 75, so each gesture turns the sticker relative to where the fingers went down.
        assertEquals(-75, angle(sticker), 0.5f);

        float[] remove = sticker.corner(0);
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, remove));
        // Confirming with the positive button takes the sticker out of the container.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(0, stickers().size());
    }

    @Test
    public void rotationSnapsToEachAxisWithinFourDegrees() {
        StickerTextView sticker = place(1).get(0);
        StickerRotationListener listener = new StickerRotationListener(sticker);
        // {matrix angle before, gesture rotation, angle after}; the angle is atan2 of the matrix
        float[][] cases = {{10, -8, 0}, {80, 8, 90}, {170, 8, 180}, {-170, -8, -180}, {-80, -8, -90}, {40, 5, 45}};
        for (float[] k : cases) {
            sticker.content.matrix.setRotate(-k[0]);
            // Reset so that no case inherits what the previous onRotate left in currentAngle.
            sticker.currentAngle = 0;
            StickerTransform transform = new StickerTransform(null);
            // Only rotation is set on the transform; the listener is called directly, without
            // touch events.
            transform.rotation = k[1];
            listener.onRotate(transform);
            float after = angle(sticker);
            // 180 and −180 are the same angle and atan2 may report either sign, so only the
            // magnitude is compared, with the expected sign attached.
            if (Math.abs(k[2]) == 180) {
                after = Math.abs(after) * Math.signum(k[2]);
            }
            assertEquals("from " + k[0], k[2], after, 0.01f);
            // aligned is expected true exactly for the cases that snapped; 45 is the only one that
            // does not.
            assertEquals(k[2] != 45, sticker.aligned);
        }
    }
}
