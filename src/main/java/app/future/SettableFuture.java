/*
 * Completes a future once from outside with a value, a failure, or the outcome of another future.
 * Every setter goes through FutureBase.ATOMIC_HELPER.casValue, which replaces the value field only
 * while it is still null. So only the first setter wins and returns true after calling
 * FutureBase.complete, and later calls return false.
 */
package app.future;

import app.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableFuture extends FutureBase {
    public final boolean setResult(Object value) {
        boolean result;
        // A null result is stored as NULL_VALUE because a null value field means not yet set.
        if (value == null) {
            value = FutureBase.NULL_VALUE;
        }
        result = false;
        if (FutureBase.ATOMIC_HELPER.casValue(this, null, value)) {
            FutureBase.complete(this);
            result = true;
        }
        return result;
    }

    public final boolean setException(Throwable exception) {
        Objects.requireNonNull(exception);
        FailureHolder failureHolder = new FailureHolder(exception);
        boolean result = false;
        if (FutureBase.ATOMIC_HELPER.casValue(this, null, failureHolder)) {
            FutureBase.complete(this);
            result = true;
        }
        return result;
    }

    public final boolean setFuture(ListenableFuture listenableFuture) {
        // Throws NullPointerException on a null argument before any state changes.
        listenableFuture.getClass();
        Object current = this.value;
        if (current == null) {
            if (listenableFuture.isDone()) {
                boolean casSucceeded = FutureBase.ATOMIC_HELPER.casValue(this, null, FutureBase.getFutureValue(listenableFuture));
                if (!casSucceeded) {
                    return false;
                }
                FutureBase.complete(this);
                return true;
            }
            // A pending input is tracked by storing this listener as the value and registering it
            // with a direct executor.
            SetFutureListener setFutureListener = new SetFutureListener(this, listenableFuture);
            if (FutureBase.ATOMIC_HELPER.casValue(this, null, setFutureListener)) {
                try {
                    listenableFuture.addListener(setFutureListener, DirectExecutor.INSTANCE);
                } catch (Throwable th) {
                    FailureHolder failureHolder;
                    try {
                        failureHolder = new FailureHolder(th);
                    } catch (Throwable unused) {
                        failureHolder = FailureHolder.FALLBACK;
                    }
                    // If registering throws, the failure replaces the listener only while the
                    // listener is still the value. FailureHolder.FALLBACK is used when even the
                    // holder cannot be built.
                    FutureBase.ATOMIC_HELPER.casValue(this, setFutureListener, failureHolder);
                }
                return true;
            }
            current = this.value;
        }
        // If this future was already cancelled, the input is cancelled too, with the same
        // interrupt flag.
        if (current instanceof CancellationHolder) {
            listenableFuture.cancel(((CancellationHolder) current).mayInterruptIfRunning);
        }
        return false;
    }
}
