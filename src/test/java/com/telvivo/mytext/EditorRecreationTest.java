/*
 * Checks that the editor survives being destroyed and rebuilt from saved state, and the order in
 * which back closes its panels. Texts are placed through the text editor fragment and stickers
 * through the sticker gallery fragment, both found by tag, and each helper returns the newest
 * child of the text container. Recreation writes the saved Bundle through a Parcel and reads it
 * back, so everything the editor saves must survive real parcelling, not only sit in the Bundle's
 * map.
 */
package com.telvivo.mytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.collage.editor.PhotoView;
import app.collage.editor.TextEditFragment;
import app.sticker.gallery.StickerGalleryFragment;
import app.sticker.gallery.StickerTextView;

@RunWith(RobolectricTestRunner.class)
public class EditorRecreationTest {
    ActivityController<TextLibTestActivity> controller;
    TextLibTestActivity editor;

    @Before
    public void start() {
        // the host's part: Robolectric creates no content providers
        Robolectric.setupContentProvider(PicassoProvider.class, "picasso");
        // The controller is kept so a test can drive pause, stop, save and destroy on this same
        // editor.
        controller = Robolectric.buildActivity(TextLibTestActivity.class).setup();
        editor = controller.get();
    }

    void tap(View view) {
        view.performClick();
        // One second of looper time lets fragment transactions and posted work finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    PhotoView placeText(String words) {
        tap(editor.findViewById(R.id.text_lib_test_add_text));
        TextEditFragment textEditor = (TextEditFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("myTextLibFragmentTag");
        // The text is typed straight into the fragment's field.
        textEditor.textView.setText(words);
        tap(textEditor.requireView().findViewById(R.id.text_lib_ok));
        FrameLayout texts = editor.findViewById(R.id.text_view_container);
        // New items are appended, so the last child is the one just placed.
        return (PhotoView) texts.getChildAt(texts.getChildCount() - 1);
    }

    StickerGalleryFragment gallery() {
        return (StickerGalleryFragment) editor.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
    }

    StickerTextView placeSticker() {
        tap(editor.findViewById(R.id.text_lib_add_sticker));
        GridView grid = gallery().gridView;
        // Picks the first sticker, so the grid must already have laid out its children.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(gallery().getView().findViewById(R.id.sticker_gallery_ok));
        FrameLayout texts = editor.findViewById(R.id.text_view_container);
        return (StickerTextView) texts.getChildAt(texts.getChildCount() - 1);
    }

    @Test
    public void recreationRebuildsTextsAndStickersInPlaceAndHidesTheOpenPanels() {
        PhotoView first = placeText("પહેલું");
        // Each item gets a different transform, so a restore that mixed up items or lost a matrix
        // would fail.
        first.content.matrix.postTranslate(20, 30);
        StickerTextView sticker = placeSticker();
        sticker.content.matrix.postRotate(45);
        PhotoView second = placeText("બીજું");
        second.content.matrix.postScale(1.5f, 1.5f);
        // Both panels are reopened before saving, and after recreation they must come back hidden.
        tap(editor.findViewById(R.id.text_lib_add_sticker));
        tap(editor.findViewById(R.id.text_lib_test_add_text));

        Bundle saved = new Bundle();
        // Pause and stop must come before saving, as in a real recreation.
        controller.pause().stop().saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts from what was written.
        parcel.setDataPosition(0);
        controller.destroy();
        editor = Robolectric.buildActivity(TextLibTestActivity.class)
                .setup(parcel.readBundle(getClass().getClassLoader())).get();

        FrameLayout texts = editor.findViewById(R.id.text_view_container);
        // Two texts and one sticker, though they were placed as text, sticker, text.
        assertEquals(3, texts.getChildCount());
        // texts are rebuilt first, then stickers
        PhotoView firstAgain = (PhotoView) texts.getChildAt(0);
        PhotoView secondAgain = (PhotoView) texts.getChildAt(1);
        StickerTextView stickerAgain = (StickerTextView) texts.getChildAt(2);
        assertEquals("પહેલું", firstAgain.textItem.text);
        // Matrices are compared by value, because the rebuilt views hold new matrix objects.
        assertEquals(first.content.matrix, firstAgain.content.matrix);
        assertEquals("બીજું", secondAgain.textItem.text);
        assertEquals(second.content.matrix, secondAgain.content.matrix);
        assertEquals(sticker.resId, stickerAgain.resId);
        assertEquals(sticker.content.matrix, stickerAgain.content.matrix);

        TextEditFragment textEditor = (TextEditFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("myTextLibFragmentTag");
        assertTrue(textEditor.isHidden());
        // The restored fragments must point at the new editor and its container, not the destroyed
        // ones.
        assertSame(editor, textEditor.overlayParams.host);
        assertTrue(gallery().isHidden());
        assertSame(editor, gallery().stickerHost.owner);
        assertSame(texts, gallery().stickerHost.target);
    }

    @Test
    public void backClosesTheOpenTextEditorThenTheGalleryThenOpensTheLauncher() {
        PhotoView placed = placeText("પહેલું");
        tap(editor.findViewById(R.id.text_lib_test_add_text));
        tap(editor.findViewById(R.id.text_lib_add_sticker));
        TextEditFragment textEditor = (TextEditFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("myTextLibFragmentTag");
        // Both panels are open before the first back.
        assertTrue(textEditor.isVisible() && gallery().isVisible());

        back();
        // The first back hides only the text editor, and the placed text stays untouched.
        assertTrue(textEditor.isHidden());
        assertTrue(gallery().isVisible());
        FrameLayout texts = editor.findViewById(R.id.text_view_container);
        assertEquals(1, texts.getChildCount());
        assertSame(placed, texts.getChildAt(0));
        // nothing draws here, so the drawer's slide is run: the gallery is open with its drawer
        gallery().drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        back();
        assertTrue(gallery().isHidden());
        // The second back hides the gallery without leaving the editor.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        back();
        assertEquals(ActivityMain_Launcher.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Only the third back opens the launcher and finishes the editor.
        assertTrue(editor.isFinishing());
    }

    void back() {
        // Back goes through the dispatcher, so the callbacks registered there decide what closes.
        editor.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
