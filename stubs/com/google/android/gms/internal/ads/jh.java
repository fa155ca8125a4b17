// Stand-in for the Google Mobile Ads SDK's IMediaContent: e() = video controller delegate, m() = has video.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface jh {
    Object e() throws RemoteException;

    boolean m() throws RemoteException;
}
