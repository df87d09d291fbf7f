// Stand-in for a phone vendor's OAID service interface used by the Kuaishou SDK (not served by any registry): the proxy answers no id.
package com.kwad.sdk.core.deviceid;

import android.os.IBinder;

public interface ISerIdService {
    class SerIdServiceProxy {
        private final IBinder binder;

        public SerIdServiceProxy(IBinder binder) { this.binder = binder; }

        public String getSerID(String packageName, String signature, String type) { return null; }
    }
}
