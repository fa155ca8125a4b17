package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.OutOfContextCallbackImpl;
import com.google.android.gms.internal.ads.BinderStub;
import com.google.android.gms.internal.ads.ParcelHelper;

public abstract class OutOfContextCallbackStub extends BinderStub implements OutOfContextCallback {

    public static final int DEFAULT_FLAGS = 0;

    public OutOfContextCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code is reported as not handled.
        if (i != 1) {
            return false;
        }
        // Read order must match the sender's write order, or the two arguments swap.
        String first = parcel.readString();
        String second = parcel.readString();
        ParcelHelper.checkFullyRead(parcel);
        ((OutOfContextCallbackImpl) this).handleResult(first, second);
        parcel2.writeNoException();
        return true;
    }
}
