package app.collage.editor;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on the text field places the cursor and shows the editor's own keyboard; the system
 * keyboard stays closed (the field has no input type while it handles the touch).
 */
public final class TouchListener implements View.OnTouchListener {
    public final TextEditFragment fragment;

    public TouchListener(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditText editText = (EditText) view;
        int inputType = editText.getInputType();
        editText.setInputType(InputType.TYPE_NULL);
        editText.onTouchEvent(event);
        editText.setInputType(inputType);
        fragment.keyboardHelper.showKeyboard(view);
        return true;
    }
}
