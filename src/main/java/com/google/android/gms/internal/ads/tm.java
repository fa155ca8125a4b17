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
 * The text editor's own keyboard: k the host activity, h the KeyboardView, b shift, c cursor,
 * d index into a key's codes, e Gujarati letters, f vowel signs and digits, g English letters,
 * i the key listener.
 */
public final class tm {
    public Object k;
    public Object h;
    public boolean b;
    public int c;
    public int d;
    public Object e;
    public Object f;
    public Object g;
    public Object i;

    public tm(Activity activity, KeyboardView view) {
        k = activity;
        h = view;
        e = new Keyboard(activity, R.xml.keyboard_gujarati);
        f = new Keyboard(activity, R.xml.keyboard_gujarati_signs);
        g = new Keyboard(activity, R.xml.keyboard_english);
        i = new KeyboardActionHandler(this);
        view.setKeyboard((Keyboard) e);
        view.setOnKeyboardActionListener((KeyboardView.OnKeyboardActionListener) i);
        view.setPreviewEnabled(false);
        // The handler reads a key's own codes up to the first -1; neighbours' codes must not follow.
        view.setProximityCorrectionEnabled(false);
    }

    /** Shows this keyboard and closes the system one. */
    public void showKeyboard(View view) {
        KeyboardView keyboardView = (KeyboardView) h;
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        if (view != null) {
            ((InputMethodManager) ((Activity) k).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        ((KeyboardView) h).setVisibility(View.GONE);
        ((KeyboardView) h).setEnabled(false);
    }
}
