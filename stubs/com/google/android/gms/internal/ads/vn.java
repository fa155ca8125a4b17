// Stand-in for the Google Mobile Ads SDK's NativeAd implementation: a = the remote ad (price K()),
// c = the icon image.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import nativead.NativeAdData;

public abstract class vn extends NativeAdData {
    public Remote a;
    public un c;

    public interface Remote {
        String K() throws RemoteException;
    }
}
