/*
 * Shared singleton whose defaultSource returns a fresh RandomProvider on every call, typed as a
 * RangeSource.
 */
package platform;

import app.random.RandomProvider;
import app.random.RangeSource;

public final class PlatformSources {
    public static final PlatformSources instance = new PlatformSources();

    /** A per-thread Random source. */
    public RangeSource defaultSource() {
        return new RandomProvider();
    }
}
