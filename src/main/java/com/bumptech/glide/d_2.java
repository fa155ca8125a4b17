package com.bumptech.glide;

public final class d_2 {
    /** Returns ref; a null ref throws NullPointerException("null reference"). */
    public static <T> T j(T ref) {
        if (ref == null) {
            throw new NullPointerException("null reference");
        }
        return ref;
    }
}
