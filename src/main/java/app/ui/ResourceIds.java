/*
 * Two constant tables of raw integer ids: five in themeIds and three in toolbarIds.
 */
package app.ui;

public abstract class ResourceIds {
    public static final int[] themeIds = {
            2130903112,
            2130903113,
            2130903550,
            2130903606,
            2130903646
    };
    public static final int[] toolbarIds = {
            2130903363,
            2130903951,
            2130904053
    };
}
