/*
 * Implements hold-to-compare on the effects screen: pressing shows previewImage, and lifting or
 * cancelling hides it again.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.dordador.photo.effect.EffectsActivity;

/** Touches of the effects screen; kind 2, the only one used, is compare: hold to see the original. */
public class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final EffectsActivity activity;

    public TouchListener(int kind, EffectsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activity.previewImage.setVisibility(View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cancel is treated like up, so the preview never stays shown when the gesture is
            // taken away.
            activity.previewImage.setVisibility(View.INVISIBLE);
        }
        // Returning true consumes every event, so the view's own touch handling never runs and the
        // later UP or CANCEL also arrives here.
        return true;
    }
}
