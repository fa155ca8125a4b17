// Stand-in for the ads SDK's ad listener binder interface (IAdListener).
package ads.client;

import android.os.RemoteException;

public interface AdManagerCallback {
    void onAdFailedToLoad(int code) throws RemoteException;
}
