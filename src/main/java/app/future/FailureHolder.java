/*
 * Wraps a failure so it can sit in a future's value slot; report rethrows it wrapped in an
 * ExecutionException.
 */
package app.future;

import java.util.Objects;

/**
 * The stored value of a future that failed.
 */
public final class FailureHolder {
    public static final FailureHolder FALLBACK = new FailureHolder(new Throwable("Failure occurred while trying to finish a future."));
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        // A null exception is rejected, so a stored failure always carries a Throwable.
        this.exception = Objects.requireNonNull(exception);
    }
}
