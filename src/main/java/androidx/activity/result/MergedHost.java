/*
 * Holds three untyped references plus video callbacks, and kind tells which role the object plays.
 * The two setters change target and callbacks only while holding owner's monitor.
 */
package androidx.activity.result;

import video.AdVideoCallbacks;

/**
 * Merged helper. Kind 19: the sticker host, state = StickerHostState, owner = the FragmentActivity,
 * target = the ViewGroup that takes the stickers. As a native ad's video controller, owner is its
 * lock and target its delegate.
 */
public final class MergedHost {
    public Object state;
    public Object owner;
    public Object target;
    public final int kind;
    public AdVideoCallbacks callbacks;

    public MergedHost(Object state, Object owner, Object target, int kind) {
        this.state = state;
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    public final void setTarget(Object delegate) {
        // owner must be non-null here, and readers that lock the same owner see the new delegate.
        synchronized (owner) {
            target = delegate;
        }
    }

    public final void setVideoCallbacks(AdVideoCallbacks videoCallbacks) {
        synchronized (owner) {
            callbacks = videoCallbacks;
        }
    }
}
