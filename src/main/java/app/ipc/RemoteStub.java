/*
 * Binder-backed base for the service side, exposing a transaction code fixed at zero.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
    public static final int transactionCode;

    static {
        transactionCode = 0;
    }
}
