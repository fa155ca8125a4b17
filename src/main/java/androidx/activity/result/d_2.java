package androidx.activity.result;

import video.AdVideoCallbacks;

/**
 * Merged helper. Kind 19: the sticker host, q = StickerHostState, o = the FragmentActivity, p =
 * the ViewGroup that takes the stickers. As a native ad's video controller, o is its lock and p
 * its delegate.
 */
public final class d_2 {
    public Object q;
    public Object o;
    public Object p;
    public final int kind;
    public AdVideoCallbacks callbacks;

    public d_2(Object q, Object o, Object p, int kind) {
        this.q = q;
        this.o = o;
        this.p = p;
        this.kind = kind;
    }

    public final void O(Object delegate) {
        synchronized (o) {
            p = delegate;
        }
    }

    public final void K(AdVideoCallbacks videoCallbacks) {
        synchronized (o) {
            callbacks = videoCallbacks;
        }
    }
}
