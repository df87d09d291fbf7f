/*
 * Base class for binder client proxies, holding the remote binder and interface descriptor.
 * Callers get a request stamped with the descriptor from newRequestParcel and pass it to
 * transactAndRead. They then read from the returned reply and recycle it themselves.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel transactAndRead(int type, Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            Parcel parcel2 = request;

            remote.transact(type, parcel2, response, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // results.
            response.readException();

            return response;
        }
        catch (RuntimeException e) {
            // The caller never receives the reply on failure, so it is recycled here. The finally
            // block always recycles the request, so callers must not reuse it.
            response.recycle();
            throw e;
        }
        finally {
            // this is done no matter what
            request.recycle();
        }
    }

    // the descriptor is fixed; the argument is not used
    public RemoteProxy(IBinder iBinder, String descriptor) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
