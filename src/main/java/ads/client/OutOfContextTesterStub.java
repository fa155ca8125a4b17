package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.OutOfContextTesterImpl;
import com.google.android.gms.internal.ads.BinderStub;
import com.google.android.gms.internal.ads.ParcelHelper;

import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public abstract class OutOfContextTesterStub extends BinderStub implements OutOfContextTester {

    public OutOfContextTesterStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Any transaction code other than 1 is reported as not handled.
        if (i != 1) {
            return false;
        }
        String str = parcel.readString();
        // Reads mirror the proxy's write order: string first, then the two binders.
        RemoteObject firstObject = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        RemoteObject secondObject = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        ParcelHelper.checkFullyRead(parcel);
        // The cast throws ClassCastException unless the concrete subclass is an OutOfContextTesterImpl.
        OutOfContextTesterImpl tester = (OutOfContextTesterImpl) this;
        tester.testOutOfContext(str, firstObject, secondObject);
        // The no-exception header tells the caller the call completed normally.
        parcel2.writeNoException();
        return true;
    }
}
