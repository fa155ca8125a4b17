package app.future;

import app.concurrent.ListenableFuture;

import java.util.Objects;

/**
 * Completes at most once: the value field only moves away from null through a compare-and-set, so
 * the first successful setter wins.
 */
public final class SettableFuture extends FutureBase {
    public final boolean setResult(Object obj) {
        boolean result;
        if (obj == null) {
            // Null is stored as a marker because a null field means "not set yet".
            obj = FutureBase.NULL_VALUE;
        }
        result = false;
        // The set only succeeds if nothing is stored yet; later calls return false and leave the
        // value unchanged.
        if (FutureBase.ATOMIC_HELPER.casValue(this, null, obj)) {
            FutureBase.complete(this);
            result = true;
        }
        return result;
    }

    public final boolean setException(Throwable th) {
        Objects.requireNonNull(th);
        FailureHolder failureHolder = new FailureHolder(th);
        boolean result = false;
        if (FutureBase.ATOMIC_HELPER.casValue(this, null, failureHolder)) {
            FutureBase.complete(this);
            result = true;
        }
        return result;
    }

    public final boolean setFuture(ListenableFuture listenableFuture) {
        // Throws NullPointerException on null before this future is touched.
        listenableFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            // When the source is already done, its value is copied straight in and no listener is
            // needed.
            if (listenableFuture.isDone()) {
                boolean casSucceeded = FutureBase.ATOMIC_HELPER.casValue(this, null, FutureBase.getFutureValue(listenableFuture));
                if (!casSucceeded) {
                    return false;
                }
                FutureBase.complete(this);
                return true;
            }
            SetFutureListener setFutureListener = new SetFutureListener(this, listenableFuture);
            // The listener is stored as the pending value, so later setResult or setException
            // calls fail their null check while the source is still running.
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
                    // Replaces the listener with the failure only if the listener is still stored,
                    // so a value the source already delivered is kept.
                    FutureBase.ATOMIC_HELPER.casValue(this, setFutureListener, failureHolder);
                }
                // True even when registering failed, because this future was claimed by the call.
                return true;
            }
            // Lost the race; reread to see what was stored instead.
            obj = this.value;
        }
        // A cancelled future passes its cancellation and interrupt flag on to the source.
        if (obj instanceof CancellationHolder) {
            listenableFuture.cancel(((CancellationHolder) obj).mayInterruptIfRunning);
        }
        return false;
    }
}
