/*
 * Ties the editor's own keyboard to a field's focus: gaining focus shows it for that view, and
 * losing focus hides it.
 */
package app.collage.editor;

import android.view.View;

/**
 * Shows the editor's own keyboard while its text field has focus, and hides it after.
 */
public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final TextEditFragment fragment;

    public KeyboardFocusListener(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.keyboardHelper.showKeyboard(view);
        } else {
            fragment.keyboardHelper.hideKeyboard();
        }
    }
}
