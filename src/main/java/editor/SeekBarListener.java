/*
 * Seek bar listener chosen by kind. Only kind 1 acts, and only on progress changes, whether they
 * come from the user or from code.
 */
package editor;

import android.widget.SeekBar;

import com.telvivo.mytext.TextLibTestActivity;

/**
 * Kind 1: the editor's alpha bar, which sets the colour overlay's alpha (0..255).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final TextLibTestActivity activity;

    public SeekBarListener(int kind, TextLibTestActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 1) {
            // setImageAlpha runs from 0 for transparent to 255 for opaque, and the progress is
            // passed to it unchanged.
            activity.colorOverlayView.setImageAlpha(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
