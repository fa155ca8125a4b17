/*
 * Two static int-array slots, both null at start; nothing here fills them.
 */
package app.ui;

import java.util.ArrayList;

public abstract class ResourceCache {

    public static int[] cachedImageIds = null;
    public static int[] cachedSmallImageIds = null;

    static {
        new ArrayList<Integer>();
    }
}
