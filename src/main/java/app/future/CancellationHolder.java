/*
 * Records how a future was cancelled; FutureBase stores it as the future's value, and report turns
 * it into a CancellationException whose cause is cause.
 */
package app.future;

/**
 * The stored value of a cancelled future.
 */
public final class CancellationHolder {
    public final boolean mayInterruptIfRunning;
    public final Throwable cause;

    public CancellationHolder(boolean mayInterruptIfRunning, Throwable cause) {
        this.mayInterruptIfRunning = mayInterruptIfRunning;
        this.cause = cause;
    }
}
