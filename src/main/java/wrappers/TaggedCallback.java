/*
 * Base completion callback: complete forwards the error, null or not, to target, which must itself
 * be a TaggedCallback or a ClassCastException follows. Subclasses override complete to end the
 * chain.
 */
package wrappers;

/**
 * Called when the consent step is over; error is null on success. Kind 4 passes a consent-update
 * failure on to the callback it wraps (target).
 */
public class TaggedCallback {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void complete(Object error) {
        ((TaggedCallback) target).complete(error);
    }
}
