// Stand-in for SpinKit's Wave style (not served).
package styles;

import sprites.SpinnerDrawable;

public final class WaveSpinnerDrawable extends SpinnerDrawable {
    public WaveSpinnerDrawable(int kind) {
    }
}
