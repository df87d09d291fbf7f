package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

// -------------------------------------------------------------------------
// The stub only exists to provide asInterface: a local instance if there is
// one, else a remote proxy.
// -------------------------------------------------------------------------

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) iInterface;
        }
        return new AdvertisingIdProxy(iBinder);
    }
}
