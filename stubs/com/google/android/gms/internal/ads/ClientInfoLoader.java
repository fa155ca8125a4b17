// Stand-in for the ads SDK's client-info loader (Play services is absent here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ClientInfoLoader {
    public final Context context;
    public final String clientId;
    public final boolean flag;

    public ClientInfoLoader(Context context, String clientId, boolean flag) {
        this.context = context;
        this.clientId = clientId;
        this.flag = flag;
    }

    public static void t(Context context, boolean flag) {
    }
}
