// Stand-in for the Google Mobile Ads SDK's IMediaContent: getVideoController() = video controller delegate,
// hasVideoContent() = has video.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface MediaContentDelegate {
    Object getVideoController() throws RemoteException;

    boolean hasVideoContent() throws RemoteException;
}
