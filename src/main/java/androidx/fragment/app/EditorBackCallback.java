/*
 * Handles the back button on the text-on-photo screen. It closes the innermost open panel first
 * and leaves the screen only when no panel is open.
 */
package androidx.fragment.app;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.telvivo.mytext.TextLibTestActivity;

import app.collage.editor.TextEditFragment;
import app.sticker.gallery.StickerGalleryFragment;

/**
 * Merged back-press callback. Kind 3, target the photo editor: back first closes the open text
 * editor (placing nothing, as OK hides it) or the open sticker gallery (its own back); with
 * neither open it opens the launcher and closes the editor, as the app's other screens do.
 */
public final class EditorBackCallback extends OnBackPressedCallback {
    public final Object target;

    /**
     * kind is not kept. target must be a TextLibTestActivity, because handleOnBackPressed casts
     * it.
     */
    public EditorBackCallback(Object target, boolean enabled, int kind) {
        super(enabled);
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        TextLibTestActivity activity = (TextLibTestActivity) target;
        TextEditFragment textFragment = activity.textManager.textFragment;
        StickerGalleryFragment galleryFragment = activity.stickerHelper.galleryFragment;
        // The text editor is checked before the gallery, so if both were visible, one back press
        // closes only the text editor.
        if (textFragment != null && textFragment.isVisible()) {
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity's state was saved.
            activity.getSupportFragmentManager().beginTransaction().hide(textFragment).commitAllowingStateLoss();
        } else if (galleryFragment != null && galleryFragment.isVisible()) {
            galleryFragment.handleBack();
        } else {
            // The launcher is started before finish so the next screen is already requested when
            // this one closes.
            activity.startActivity(new Intent(activity, ActivityMain_Launcher.class));
            activity.finish();
        }
    }
}
