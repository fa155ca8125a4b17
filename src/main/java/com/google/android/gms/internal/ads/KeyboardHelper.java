/*
 * Sets up and toggles the editor's on-screen keyboard. Three Keyboard layouts are built from XML
 * once, with the Gujarati one shown first. A KeyboardActionHandler receives key presses and holds
 * a reference back to this helper, through which it can reach the shift, cursor and codeIndex
 * fields and the layouts. showKeyboard and hideKeyboard change only visibility and enabled state;
 * the view keeps its current layout.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import app.ui.KeyboardActionHandler;

/**
 * The text editor's own keyboard: the shift state, the cursor, the index into a key's codes, the
 * Gujarati letters, the vowel signs and digits, the English letters, and the key listener.
 */
public final class KeyboardHelper {
    public Activity activity;
    public KeyboardView keyboardView;
    public boolean shifted;
    public int cursor;
    public int codeIndex;
    public Keyboard gujaratiKeyboard;
    public Keyboard signsKeyboard;
    public Keyboard englishKeyboard;
    public KeyboardActionHandler actionListener;

    public KeyboardHelper(Activity activity, KeyboardView view) {
        this.activity = activity;
        keyboardView = view;
        gujaratiKeyboard = new Keyboard(activity, R.xml.keyboard_gujarati);
        signsKeyboard = new Keyboard(activity, R.xml.keyboard_gujarati_signs);
        englishKeyboard = new Keyboard(activity, R.xml.keyboard_english);
        actionListener = new KeyboardActionHandler(this);
        // The Gujarati letters are the layout shown first.
        view.setKeyboard(gujaratiKeyboard);
        view.setOnKeyboardActionListener(actionListener);
        // Turns off the pop-up preview above a pressed key.
        view.setPreviewEnabled(false);
        // The handler reads a key's own codes up to the first -1; neighbours' codes must not follow.
        view.setProximityCorrectionEnabled(false);
    }

    /** Shows this keyboard and closes the system one. */
    public void showKeyboard(View view) {
        keyboardView.setVisibility(View.VISIBLE);
        // The keyboard view is enabled and disabled together with its visibility.
        keyboardView.setEnabled(true);
        // A null view skips hiding the system keyboard; otherwise the view's window token tells
        // InputMethodManager which window to close it for.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Leaves the system keyboard as it is.
     */
    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }
}
