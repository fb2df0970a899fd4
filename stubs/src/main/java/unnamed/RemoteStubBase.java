package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the GMS AIDL stub base: a local binder that checks the interface token and hands
 * each call to the three-argument onTransact of its subclass.
 */
public class RemoteStubBase extends Binder implements IInterface {
    public RemoteStubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }

    /** Handles one call; an unknown code is not handled. */
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
