// Stand-in for Play services' object wrapper binder interface (IObjectWrapper).
package wrapper;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
