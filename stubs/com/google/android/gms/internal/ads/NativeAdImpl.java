// Stand-in for the Google Mobile Ads SDK's NativeAd implementation: remote = the remote ad (its price),
// icon = the icon image.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import nativead.NativeAdData;

public abstract class NativeAdImpl extends NativeAdData {
    public Remote remote;
    public NativeAdImage icon;

    public interface Remote {
        String getPrice() throws RemoteException;
    }
}
