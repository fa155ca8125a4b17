/*
 * Passes one future's result on to its owner: the owner holds this object as its value, and when
 * it runs as a listener it swaps in the source's value and completes the owner.
 */
package app.future;

import app.concurrent.ListenableFuture;

/**
 * Stored as the owner's pending value while it waits on future; copies future's value over once
 * future is done, unless the owner was completed another way meanwhile.
 */
public final class SetFutureListener implements Runnable {
    public final FutureBase owner;
    public final ListenableFuture future;

    public SetFutureListener(FutureBase owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // The owner was cancelled or completed some other way, so its value is left as it is.
        if (owner.value != this) {
            return;
        }
        // The swap fails if the owner changed between the check above and this line, so complete
        // is called at most once.
        if (FutureBase.ATOMIC_HELPER.casValue(owner, this, FutureBase.getFutureValue(future))) {
            FutureBase.complete(owner);
        }
    }
}
