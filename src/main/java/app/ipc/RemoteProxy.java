/*
 * Client-side wrapper around an IBinder: it sends a request parcel under a transaction code and
 * returns the reply, raising any exception the remote side wrote into it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface {

    public final IBinder binder;

    public RemoteProxy(IBinder binder){
        this.binder = binder;
    }

    // Sends the request and returns the reply; the request parcel is always recycled.
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch(RuntimeException | RemoteException error) {
            // On failure the caller never receives the reply, so it is recycled here.
            reply.recycle();
            throw error;
        } finally { data.recycle(); }
        return reply;
    }

    @Override
    public final IBinder asBinder(){ return binder; }
}
