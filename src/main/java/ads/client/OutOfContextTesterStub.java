package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.vd0;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.xa;

import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public abstract class OutOfContextTesterStub extends wa implements OutOfContextTester {

    public OutOfContextTesterStub(String str) {
        super(str);
    }

    @Override
    public final boolean z3(int i, Parcel parcel, Parcel parcel2) {
        // Any transaction code other than 1 is reported as not handled.
        if (i != 1) {
            return false;
        }
        String str = parcel.readString();
        // Reads mirror the proxy's write order: string first, then the two binders.
        RemoteObject firstObject = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        RemoteObject secondObject = RemoteObjectStub.asInterface(parcel.readStrongBinder());
        xa.b(parcel);
        // The cast throws ClassCastException unless the concrete subclass is a vd0.
        vd0 tester = (vd0) this;
        tester.testOutOfContext(str, firstObject, secondObject);
        // The no-exception header tells the caller the call completed normally.
        parcel2.writeNoException();
        return true;
    }
}
