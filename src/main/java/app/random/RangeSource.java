/*
 * Abstract integer range with lower and upper bounds; the shared implementation comes from the
 * platform's default source.
 */
package app.random;

import platform.PlatformSources;

public abstract class RangeSource {

    public static final DelegatingSource delegateInstance = new DelegatingSource();
    public static final RangeSource implementation = PlatformSources.instance.defaultSource();

    public abstract int lower();

    public abstract int upper();
}
