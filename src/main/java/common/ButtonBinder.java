/*
 * Concatenates the two strings exactly as given and adds no separator between them.
 */
package common;

/**
 * Joins path parts.
 */
public abstract class ButtonBinder {
    public static String join(String a, String b) {
        return a + b;
    }
}
