/*
 * Forwards both bounds to the shared RangeSource implementation, reporting whatever range that
 * source reports.
 */
package app.random;

import java.io.Serializable;

public final class DelegatingSource extends RangeSource implements Serializable {
    @Override
    public final int lower(){ return RangeSource.implementation.lower(); }

    @Override
    public final int upper(){ return RangeSource.implementation.upper(); }
}
