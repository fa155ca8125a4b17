// Stand-in for Play services' object wrapper stub (IObjectWrapper.Stub.asInterface).
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteObjectStub {
    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return () -> binder;
    }
}
