/*
 * Thirteen opaque ARGB colours in a fixed order. Callers pick a colour by index, so reordering the
 * array changes which colour each position gives.
 */
package palette;

import android.graphics.Color;

/**
 * The colours offered by the colour strips (text, text background and overlay).
 */
public final class ColorPalette {
    public static final int[] colors = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800,
            Color.YELLOW, 0xFF8BC34A, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA,
            0xFF795548};
}
