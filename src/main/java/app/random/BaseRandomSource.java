/*
 * Subclasses supply the Random; lower and upper report the full int range from MIN_VALUE to
 * MAX_VALUE, which are the values nextInt can return.
 */
package app.random;

import java.util.Random;

/**
 * A source backed by a java.util.Random; its bounds are those of Random.nextInt().
 */
public abstract class BaseRandomSource extends RangeSource {
    public abstract Random random();

    @Override
    public int lower() {
        return Integer.MIN_VALUE;
    }

    @Override
    public int upper() {
        return Integer.MAX_VALUE;
    }
}
