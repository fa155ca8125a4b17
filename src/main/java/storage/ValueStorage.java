/*
 * Gives each thread its own value, built lazily on that thread's first get. Kind 9 yields a new
 * Random; every other kind starts as null.
 */
package storage;

import java.util.Random;

/**
 * A per-thread value; kind picks what each thread starts with (9: a new Random).
 */
public final class ValueStorage extends ThreadLocal<Object> {
    public final int kind;

    public ValueStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 9:
                return new Random();
            default:
                return null;
        }
    }
}
