/*
 * Holds one shared, fixed array of integer attribute identifiers; code that reads it by index
 * depends on this order.
 */
package app.attrs;

public abstract class ThemeAttrs {
    public static final int[] ATTR_IDS = {
            16842948,
            16842987,
            16842993,
            2130903542,
            2130903543,
            2130903544,
            2130903545,
            2130903546,
            2130903708,
            2130904030,
            2130904096,
            2130904111};
}
