// Stand-in for a phone vendor's OAID service interface used by the Kuaishou SDK (not served by any registry): the proxy answers no id.
package com.kwad.sdk.core.deviceid;

import android.os.IBinder;

public class OaidServiceProxy {
    private final IBinder binder;

    public OaidServiceProxy(IBinder binder) { this.binder = binder; }

    public String getOaid() { return null; }
}
