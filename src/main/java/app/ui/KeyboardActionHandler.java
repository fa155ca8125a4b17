/*
 * Handles key events from an on-screen KeyboardView and edits the focused EditText. All state
 * lives in the shared KeyboardHelper: the cursor taken from the selection start on each key, the
 * shift flag, the loop index and the three keyboards. Special codes hide the keyboard, delete,
 * toggle shift, clear the text or swap the layout, and any other code is inserted as text.
 */
package app.ui;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import com.google.android.gms.internal.ads.KeyboardHelper;

public final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    public final KeyboardHelper keyboardHelper;

    public KeyboardActionHandler(KeyboardHelper keyboardHelper) {
        this.keyboardHelper = keyboardHelper;
    }

    /**
     * Assumes the window's focused view is an EditText. The cursor is re-read from its selection
     * start on every key, so an earlier key never leaves a stale position.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        Activity activity = keyboardHelper.activity;
        EditText editText = (EditText) activity.getWindow().getCurrentFocus();
        Editable editable = editText.getText();
        keyboardHelper.cursor = editText.getSelectionStart();

        // -3 and 55011 hide the keyboard
        if (primaryCode == 55011 || primaryCode == -3) {
            keyboardHelper.hideKeyboard();
        } else if (primaryCode == -5) {
            // Deletes the single character before the cursor; at position 0, or with no selection
            // (-1), nothing happens. Example: with text "abc" and cursor 2, it deletes index 1 to
            // 2, leaving "ac".
            if (editable != null && keyboardHelper.cursor > 0) {
                editable.delete(keyboardHelper.cursor - 1, keyboardHelper.cursor);
            }
        } else {
            // -1 flips keyboardHelper.shifted and the keyboard's shifted look together; invalidateAllKeys
            // redraws the key caps. While it is set, inserted characters are upper-cased.
            if (primaryCode == -1) {
                if (keyboardHelper.shifted) {
                    keyboardHelper.shifted = false;
                    keyboardHelper.keyboardView.setShifted(false);
                } else {
                    keyboardHelper.shifted = true;
                    keyboardHelper.keyboardView.setShifted(true);
                }
                keyboardHelper.keyboardView.invalidateAllKeys();
                return;
            }
            // 55006 clears the text
            if (primaryCode == 55006) {
                if (editable != null) {
                    editable.clear();
                }
                return;
            }
            // 55007 to 55010 switch the keyboard layout
            // 55009 and 55010 load the same layout. Preview is turned off for every layout.
            if (primaryCode == 55008) {
                keyboardHelper.keyboardView.setKeyboard(keyboardHelper.signsKeyboard);
                keyboardHelper.keyboardView.setPreviewEnabled(false);
            } else if (primaryCode == 55009) {
                keyboardHelper.keyboardView.setKeyboard(keyboardHelper.gujaratiKeyboard);
                keyboardHelper.keyboardView.setPreviewEnabled(false);
            } else if (primaryCode == 55010) {
                keyboardHelper.keyboardView.setKeyboard(keyboardHelper.gujaratiKeyboard);
                keyboardHelper.keyboardView.setPreviewEnabled(false);
            } else if (primaryCode == 55007) {
                keyboardHelper.keyboardView.setKeyboard(keyboardHelper.englishKeyboard);
                keyboardHelper.keyboardView.setPreviewEnabled(false);
                // Switching to the English layout also clears shift, so that layout starts
                // unshifted and its caps are redrawn.
                keyboardHelper.shifted = false;
                keyboardHelper.keyboardView.setShifted(false);
                keyboardHelper.keyboardView.invalidateAllKeys();
            } else {
                // A negative selection start means there is no cursor position, so the key is
                // dropped.
                if (keyboardHelper.cursor < 0) {
                    return;
                }
                // Shift stays set after the insert; only -1 or a switch to English clears it.
                if (keyboardHelper.shifted) {
                    editable.insert(keyboardHelper.cursor, Character.toString((char) primaryCode).toUpperCase());
                } else {
                    editable.insert(keyboardHelper.cursor, Character.toString((char) primaryCode));
                }

                // insert the remaining codes of the key up to the -1 terminator
                keyboardHelper.codeIndex = 1;
                // Index 0 of keyCodes is not read, since primaryCode was inserted in its place,
                // and each later code lands right after the previous one. Example: with cursor 5
                // and keyCodes {a, b, c, -1}, primaryCode goes to 5, b to 6 and c to 7.
                while (true) {
                    if (keyCodes[keyboardHelper.codeIndex] == -1) {
                        break;
                    }
                    if (keyboardHelper.shifted) {
                        editable.insert(keyboardHelper.cursor + keyboardHelper.codeIndex, Character.toString((char) keyCodes[keyboardHelper.codeIndex]).toUpperCase());
                    } else {
                        editable.insert(keyboardHelper.cursor + keyboardHelper.codeIndex, Character.toString((char) keyCodes[keyboardHelper.codeIndex]));
                    }

                    keyboardHelper.codeIndex += 1;
                }
                return;
            }
            // Reached only after one of the four layout switches, since every other branch either
            // returns or sits in the outer if. It puts keyboardHelper.actionListener on the view.
            keyboardHelper.keyboardView.setOnKeyboardActionListener(keyboardHelper.actionListener);
        }

    }


    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    @Override
    public final void onPress(int primaryCode) {
    }

    @Override
    public final void onRelease(int primaryCode) {
    }


    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeDown() {
    }


    @Override
    public final void swipeLeft() {
    }


    @Override
    public final void swipeRight() {
    }


    @Override
    public final void swipeUp() {
    }
}
