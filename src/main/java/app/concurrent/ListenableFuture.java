/*
 * Lets callers attach a listener together with the executor it runs on, instead of blocking on
 * get.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs listeners once it is done.
 */
public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
