/*
 * Caches typefaces by asset path in one static map for the whole process, so each font that loads
 * is created from assets only once.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the asset fonts once each.
 */
public final class TypefaceLoader {
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    /** The font at assetPath, or null when it cannot be read. */
    public static Typeface load(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, typeface);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }
}
