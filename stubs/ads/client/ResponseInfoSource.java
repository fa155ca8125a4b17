// Stand-in for the ads SDK's response info binder interface (IResponseInfo).
package ads.client;

import android.os.RemoteException;

public interface ResponseInfoSource {
    String describe() throws RemoteException;
}
