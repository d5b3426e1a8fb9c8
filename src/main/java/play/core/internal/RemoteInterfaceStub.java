package play.core.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side binder base that checks the interface token and hands transactions to
 * dispatchTransaction.
 */
public class RemoteInterfaceStub extends Binder implements IInterface {

    public RemoteInterfaceStub(String interfaceDescription) {
        attachInterface(this, interfaceDescription);
    }

    public boolean dispatchTransaction(int code, Parcel data) {
        throw null;
    }


    /**
     * Return the interface this class implements.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handle the transaction. Codes above the user range go to {@link Binder} first; all others
     * must carry this interface's descriptor.
     */
    @Override
    public final boolean onTransact(int mnum, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions such as ping or dump; they go to Binder and
        // skip the descriptor check.
        if(mnum > 0xFFFFFF) {
            if(super.onTransact(mnum, data, reply, flags))
                return true;
        }
        else
            data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(mnum, data);
    }
}
