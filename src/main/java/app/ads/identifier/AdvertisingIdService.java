/*
 * Binder interface for the two calls an advertising-identifier service answers. AdvertisingIdProxy
 * implements both calls as remote transactions.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

// -------------------------------------------------------------------------
// The interface definitions.
// -------------------------------------------------------------------------

/**
 * The Google Play Services AdvertisingIdService interface.
 */
public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled(boolean accessIntended) throws RemoteException;
    /**
     * Throws RemoteException when the binder call fails.
     */
    String getAdvertisingId() throws RemoteException;
}
