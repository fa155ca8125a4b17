/*
 * Replaces the text field's touch handling: the field still gets the event, so its cursor moves,
 * and then the editor's own keyboard is shown through the fragment's keyboardHelper.
 */
package app.collage.editor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on the text field places the cursor where the finger is and shows the editor's own
 * keyboard; the system keyboard stays closed (the editor sets the field to show no soft input).
 */
public final class TouchListener implements View.OnTouchListener {
    public final TextEditFragment fragment;

    public TouchListener(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((EditText) view).onTouchEvent(event);
        fragment.keyboardHelper.showKeyboard(view);
        // Returning true consumes the touch, so no other touch handling on the field runs after
        // this.
        return true;
    }
}
