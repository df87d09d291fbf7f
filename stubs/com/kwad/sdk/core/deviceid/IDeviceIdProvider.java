// Stand-in for a phone vendor's OAID service interface used by the Kuaishou SDK (not served by any registry): the proxy answers no id (the vendor's protocol is not known here, so the service reports none).
package com.kwad.sdk.core.deviceid;

import android.os.IBinder;

public interface IDeviceIdProvider {
    class DeviceIdProxy {
        private final IBinder binder;

        public DeviceIdProxy(IBinder binder) { this.binder = binder; }

        public String getID() { return null; }
    }
}
