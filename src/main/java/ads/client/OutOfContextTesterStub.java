/*
 * Server side of the out-of-context tester. Code 1 unpacks a name and two remote objects in the
 * order the proxy writes them, calls testOutOfContext on the concrete OutOfContextTesterImpl, and
 * then writes an empty no-exception reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.OutOfContextTesterImpl;
import com.google.android.gms.internal.ads.BinderStub;
import com.google.android.gms.internal.ads.ParcelHelper;

import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public abstract class OutOfContextTesterStub extends BinderStub implements OutOfContextTester {

    public OutOfContextTesterStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any other code returns false before the parcel is read.
        if (code != 1) {
            return false;
        }
        String name = data.readString();
        // The first binder read becomes firstObject and the second becomes secondObject, which
        // matches the proxy's write order.
        RemoteObject firstObject = RemoteObjectStub.asInterface(data.readStrongBinder());
        RemoteObject secondObject = RemoteObjectStub.asInterface(data.readStrongBinder());
        ParcelHelper.checkFullyRead(data);
        // The cast throws ClassCastException unless the concrete subclass is an OutOfContextTesterImpl.
        OutOfContextTesterImpl tester = (OutOfContextTesterImpl) this;
        tester.testOutOfContext(name, firstObject, secondObject);
        reply.writeNoException();
        return true;
    }
}
