/*
 * Client-side proxy that calls a remote advertising-identifier service over a binder. Each method
 * gets a request parcel already carrying the interface token from newRequestParcel and sends it
 * with a transaction code through transactAndRead. It then reads the reply and recycles it. Code 1
 * returns the identifier string, and code 2 writes a boolean flag and reads back the
 * limit-tracking flag.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// -------------------------------------------------------------------------
// The remote proxy, once we've got ourselves a remote binder.
// -------------------------------------------------------------------------

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean accessIntended) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelBooleans.writeBoolean(request, true);
        Parcel response = transactAndRead(2, request);
        boolean result = ParcelBooleans.readBoolean(response);
        // transactAndRead hands the reply to the caller, so the caller must recycle it.
        response.recycle();
        return result;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel request = newRequestParcel();
        Parcel response = transactAndRead(1, request);
        String ads_id = response.readString();
        response.recycle();
        return ads_id;
    }
}
