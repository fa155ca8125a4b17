package app.collage.editor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on the text field places the cursor where the finger is and shows the editor's own
 * keyboard; the system keyboard stays closed (the field shows no soft input on focus).
 */
public final class TouchListener implements View.OnTouchListener {
    public final TextEditFragment fragment;

    public TouchListener(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditText editText = (EditText) view;
        editText.setShowSoftInputOnFocus(false);
        editText.onTouchEvent(event);
        fragment.keyboardHelper.showKeyboard(view);
        return true;
    }
}
