package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.xa;

public abstract class OutOfContextCallbackStub extends wa implements OutOfContextCallback {

    public static final int DEFAULT_FLAGS = 0;

    public OutOfContextCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean z3(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code is reported as not handled.
        if (i != 1) {
            return false;
        }
        // Read order must match the sender's write order, or the two arguments swap.
        String first = parcel.readString();
        String second = parcel.readString();
        xa.b(parcel);
        ((gb) this).handleResult(first, second);
        parcel2.writeNoException();
        return true;
    }
}
