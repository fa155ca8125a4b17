/*
 * Client side of the out-of-context tester: testOutOfContext packs a name and two remote objects
 * into a parcel and sends them as transaction code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.BinderProxy;
import com.google.android.gms.internal.ads.ParcelHelper;

import wrapper.RemoteObject;

public final class OutOfContextTesterProxy extends BinderProxy implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void testOutOfContext(String name, RemoteObject firstObject, RemoteObject secondObject) {
        Parcel data = obtainData();
        // The write order must match the reads in OutOfContextTesterStub: the string first, then
        // the two binders.
        data.writeString(name);
        ParcelHelper.writeInterface(data, firstObject);
        ParcelHelper.writeInterface(data, secondObject);
        transact(data, 1);
    }
}
