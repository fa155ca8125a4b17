// Stand-in for WindowInsetsCompat's implementation: insets by type mask (7 = system bars,
// 32 = mandatory system gestures); a mask never set gives zero insets.
package support;

import java.util.HashMap;
import java.util.Map;

import androidx.core.graphics.Insets;

public class InsetsImpl {
    public final Map<Integer, Insets> byType = new HashMap<>();

    public Insets getInsets(int typeMask) {
        Insets insets = byType.get(typeMask);
        return insets != null ? insets : Insets.NONE;
    }
}
