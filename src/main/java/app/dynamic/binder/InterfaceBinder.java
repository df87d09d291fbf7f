package app.dynamic.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An interface binder.
 */
public class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String descriptorIface) {
        this.attachInterface(this, descriptorIface);
    }

    /**
     * Handles a transaction; the default handles none.
     */
    public boolean handleTransaction(int code, Parcel request, Parcel response, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel response, int flags) throws RemoteException {
        if (code > 16777215) {
            // codes above the last call transaction go to Binder's own handling first
            if (super.onTransact(code, request, response, flags)) {
                return true;
            }
        }

        else {
            // check that the caller uses this interface's descriptor
            request.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransaction(code, request, response, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
