/*
 * Receives a binder call with code 1 under the click-listener descriptor, forwards it to the
 * wrapped AdClickTarget's handleClick, and then writes an empty no-exception reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.BinderStub;

public final class AdClickListenerStub extends BinderStub implements AdClickListener {
    public final AdClickTarget listener;

    public AdClickListenerStub(AdClickTarget adClickTarget) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = adClickTarget;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any other code returns false without touching either parcel.
        if (code != 1) {
            return false;
        }
        onAdClicked();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAdClicked() {
        this.listener.handleClick();
    }
}
