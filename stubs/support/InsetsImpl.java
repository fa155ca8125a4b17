// Stand-in for WindowInsetsCompat's implementation: insets by type mask (7 = system bars,
// 32 = mandatory system gestures); a mask never set gives zero insets.
package support;

import java.util.HashMap;
import java.util.Map;

import graphics.EdgeInsets;

public class InsetsImpl {
    public final Map<Integer, EdgeInsets> byType = new HashMap<>();

    public EdgeInsets getInsets(int typeMask) {
        EdgeInsets insets = byType.get(typeMask);
        return insets != null ? insets : new EdgeInsets(0, 0, 0, 0);
    }
}
