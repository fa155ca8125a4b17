/*
 * A null-check helper that returns its argument, so it can wrap an expression where it stands.
 */
package com.bumptech.glide;

public final class Preconditions {
    /** Returns ref; a null ref throws NullPointerException("null reference"). */
    public static <T> T checkNotNull(T ref) {
        if (ref == null) {
            throw new NullPointerException("null reference");
        }
        return ref;
    }
}
