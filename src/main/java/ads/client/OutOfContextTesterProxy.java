package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.xa;

import wrapper.RemoteObject;

public final class OutOfContextTesterProxy extends va implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void testOutOfContext(String str, RemoteObject firstObject, RemoteObject secondObject) {
        Parcel data = W();
        // Writes go string, first binder, second binder; the stub reads them in the same order.
        data.writeString(str);
        xa.e(data, firstObject);
        xa.e(data, secondObject);
        // Code 1 is the only code the matching stub dispatches.
        f1(data, 1);
    }
}
