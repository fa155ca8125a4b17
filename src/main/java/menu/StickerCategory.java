/*
 * Holds one category row: the fixed icon resource, id and title, plus mutable fields for the new
 * badge and an optional source string.
 */
package menu;

/**
 * One row of the sticker gallery's category drawer.
 */
public final class StickerCategory {

    public final int iconRes;
    public final int id;
    public final String title;
    /** Shows the row's "new" badge. */
    public boolean isNew;
    public boolean hasSource;
    public String source;

    public StickerCategory( int iconRes, int id, String title ) {
        this.iconRes = iconRes;
        this.id = id;
        this.title = title;
    }

}
