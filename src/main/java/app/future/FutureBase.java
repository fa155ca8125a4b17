/*
 * Implements a future whose whole state is one volatile value field, changed only through
 * AtomicHelper.casValue, so that exactly one completion wins. Whoever wins that swap must call
 * complete, which wakes the threads blocked in get and hands the listener list to the listeners'
 * executors once. addListener and complete both lock the future, so a listener is either queued
 * before complete takes the list or run at once afterwards. get decodes the value through report.
 */
package app.future;

import app.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * value is null while pending, a SetFutureListener while waiting on another future, and then
 * NULL_VALUE, a FailureHolder, a CancellationHolder or the result itself.
 */
public abstract class FutureBase implements ListenableFuture {
    /**
     * This marker is stored for a null result, because null itself means pending.
     */
    static final Object NULL_VALUE = new Object();
    /**
     * One shared helper; its compare-and-set runs under the future's monitor, the same lock that
     * get waits on.
     */
    static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /**
     * The field is volatile, so isDone and cancel read the latest value without locking.
     */
    volatile Object value;
    /** Listener and executor pairs; null once the future is complete. */
    private List<Object[]> listeners = new ArrayList<>();

    static final class AtomicHelper {
        /**
         * Compares by identity and returns false, changing nothing, when another thread has
         * already replaced expect.
         */
        boolean casValue(FutureBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    /** Wakes the waiters, then runs each queued listener once, in order. */
    static void complete(FutureBase future) {
        List<Object[]> pending;
        synchronized (future) {
            future.notifyAll();
            // Taking the list and nulling it inside the lock means that later addListener calls
            // run their listener directly and that no listener runs twice.
            pending = future.listeners;
            future.listeners = null;
        }
        // The list is null when complete has already been called for this future.
        if (pending != null) {
            // Listeners run outside the lock, so a listener may call back into this future without
            // the monitor being held.
            for (Object[] entry : pending) {
                ((Executor) entry[1]).execute((Runnable) entry[0]);
            }
        }
    }

    /** The value to store for a done future; an interrupt flag is not passed on. */
    static Object getFutureValue(ListenableFuture future) {
        if (future instanceof FutureBase) {
            Object v = ((FutureBase) future).value;
            // A source that was cancelled with interruption is copied as a cancellation without
            // interruption, keeping the same cause.
            if (v instanceof CancellationHolder && ((CancellationHolder) v).mayInterruptIfRunning) {
                return new CancellationHolder(false, ((CancellationHolder) v).cause);
            }
            // Any other value of a FutureBase is shared as it stands, holders included.
            return v;
        }
        try {
            // A future of another type is read through get, and each outcome becomes the matching
            // stored form.
            Object v = future.get();
            return v == null ? NULL_VALUE : v;
        } catch (ExecutionException e) {
            return new FailureHolder(e.getCause());
        } catch (CancellationException e) {
            return new CancellationHolder(false, e);
        } catch (Throwable t) {
            // Any other throwable from get, such as an InterruptedException or an unchecked
            // exception, is stored as a failure.
            return new FailureHolder(t);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // While the future is still pending, the pair is queued for complete.
            if (listeners != null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // Once the future is complete, the listener runs now, outside the lock.
        executor.execute(listener);
    }

    @Override
    public boolean isDone() {
        Object v = value;
        // A SetFutureListener value means the future is waiting on another one, so it is not done
        // yet.
        return v != null && !(v instanceof SetFutureListener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationHolder;
    }

    /** A pending future becomes cancelled; one waiting on another future cancels that one too. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        // Only a pending or waiting future can be cancelled; the swap fails if another thread
        // finished it first, and then the method returns false.
        if ((v == null || v instanceof SetFutureListener)
                && ATOMIC_HELPER.casValue(this, v, new CancellationHolder(mayInterruptIfRunning, null))) {
            complete(this);
            // The cancel is passed on to the future this one was waiting on, after this one is
            // already complete.
            if (v instanceof SetFutureListener) {
                ((SetFutureListener) v).future.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups, and the notifyAll in complete ends the
            // wait.
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is kept in nanoTime, so the remaining wait is worked out again after each
        // wakeup; for example, with a 2 second timeout and a wakeup after 0.5 s, it waits up to
        // 1.5 s more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                // timedWait waits on this object's monitor, releasing the lock as Object.wait
                // does.
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }

    private static Object report(Object v) throws ExecutionException {
        if (v instanceof CancellationHolder) {
            // initCause keeps the cancellation's cause, which may be null.
            throw (CancellationException) new CancellationException("Task was cancelled.").initCause(((CancellationHolder) v).cause);
        }
        if (v instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) v).exception);
        }
        // The NULL_VALUE marker is turned back into null.
        return v == NULL_VALUE ? null : v;
    }
}
