package app.ui;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.tm;

/**
 * Handles the custom keyboard. The focused view must be an EditText: the cast fails on any other
 * view and on null focus.
 */
public final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    public final tm editorState;

    public KeyboardActionHandler(tm fwd) {
        editorState = fwd;
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        Activity activity = (Activity) editorState.k;
        EditText editText = (EditText) activity.getWindow().getCurrentFocus();
        Editable editable = editText.getText();
        // getSelectionStart gives -1 with no cursor. The insert branch returns early on that, and
        // delete needs a value above 0.
        editorState.c = editText.getSelectionStart();

        // -3 and 55011 hide the keyboard
        if (primaryCode == 55011 || primaryCode == -3) {
            View kv = (KeyboardView) editorState.h;
            kv.setVisibility(View.GONE);
            kv.setEnabled(false);
        } else if (primaryCode == -5) {
            // Deletes one character before the cursor. At position 0 there is nothing to remove.
            if (editable != null && editorState.c > 0) {
                editable.delete(editorState.c - 1, editorState.c);
            }
        } else {
            // -1 flips editorState.b and the keyboard's shifted look together; invalidateAllKeys
            // redraws the key caps. While b is set, inserted characters are upper-cased.
            if (primaryCode == -1) {
                if (editorState.b) {
                    editorState.b = false;
                    ((KeyboardView) editorState.h).setShifted(false);
                } else {
                    editorState.b = true;
                    ((KeyboardView) editorState.h).setShifted(true);
                }
                ((KeyboardView) editorState.h).invalidateAllKeys();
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
            KeyboardView kv;
            // 55009 and 55010 load the same layout. Preview is turned off for every layout.
            if (primaryCode == 55008) {
                ((KeyboardView) editorState.h).setKeyboard((Keyboard) editorState.f);
                ((KeyboardView) editorState.h).setPreviewEnabled(false);
                kv = (KeyboardView) editorState.h;
            } else if (primaryCode == 55009) {
                ((KeyboardView) editorState.h).setKeyboard((Keyboard) editorState.e);
                ((KeyboardView) editorState.h).setPreviewEnabled(false);
                kv = (KeyboardView) editorState.h;
            } else if (primaryCode == 55010) {
                ((KeyboardView) editorState.h).setKeyboard((Keyboard) editorState.e);
                ((KeyboardView) editorState.h).setPreviewEnabled(false);
                kv = (KeyboardView) editorState.h;
            } else if (primaryCode == 55007) {
                ((KeyboardView) editorState.h).setKeyboard((Keyboard) editorState.g);
                ((KeyboardView) editorState.h).setPreviewEnabled(false);
                // Switching to this layout also clears the upper-case state so it does not carry
                // over.
                editorState.b = false;
                ((KeyboardView) editorState.h).setShifted(false);
                ((KeyboardView) editorState.h).invalidateAllKeys();
                kv = (KeyboardView) editorState.h;
            } else {
                // Any other code is text and is inserted at the cursor. With no cursor, nothing is
                // inserted.
                if (editorState.c < 0) {
                    return;
                }
                if (editorState.b) {
                    editable.insert(editorState.c, Character.toString((char) primaryCode).toUpperCase());
                } else {
                    editable.insert(editorState.c, Character.toString((char) primaryCode));
                }

                // insert the remaining codes of the key up to the -1 terminator
                editorState.d = 1;
                while (true) {
                    if (keyCodes[editorState.d] == -1) {
                        break;
                    }
                    if (editorState.b) {
                        editable.insert(editorState.c + editorState.d, Character.toString((char) keyCodes[editorState.d]).toUpperCase());
                    } else {
                        editable.insert(editorState.c + editorState.d, Character.toString((char) keyCodes[editorState.d]));
                    }

                    editorState.d += 1;
                }
                return;
            }
            // Only the layout switches reach here; they reattach the listener after the keyboard
            // changes.
            kv.setOnKeyboardActionListener((KeyboardView.OnKeyboardActionListener) editorState.i);
        }

    }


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
