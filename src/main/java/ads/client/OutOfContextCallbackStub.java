/*
 * Server side of the out-of-context callback. Transaction code 1 carries two strings, which are
 * read in order and passed to handleResult of the OutOfContextCallbackImpl subclass, followed by
 * an empty no-exception reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.OutOfContextCallbackImpl;
import com.google.android.gms.internal.ads.BinderStub;
import com.google.android.gms.internal.ads.ParcelHelper;

public abstract class OutOfContextCallbackStub extends BinderStub implements OutOfContextCallback {

    public static final int DEFAULT_FLAGS = 0;

    public OutOfContextCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Other codes return false and read nothing.
        if (code != 1) {
            return false;
        }
        String first = data.readString();
        String second = data.readString();
        ParcelHelper.checkFullyRead(data);
        ((OutOfContextCallbackImpl) this).handleResult(first, second);
        reply.writeNoException();
        return true;
    }
}
