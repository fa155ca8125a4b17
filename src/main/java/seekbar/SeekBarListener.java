/*
 * Feeds seek-bar progress into the effects activity's current filter adjuster, then asks the GPU
 * image view to render again so the picture follows the thumb. The start and end of a touch need
 * no handling.
 */
package seekbar;

import android.widget.SeekBar;

import com.dordador.photo.effect.EffectsActivity;

/** Drives the current effect's parameter from the seek bar and refreshes the picture. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsActivity activity;

    public SeekBarListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Before any effect is picked there is no adjuster yet.
        if (activity.filterAdjuster != null && activity.filterAdjuster.control != null) {
            activity.filterAdjuster.control.adjust(progress);
            // Without this request the new parameter would show only at the next render the view
            // does for another reason.
            activity.gpuImageView.requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
