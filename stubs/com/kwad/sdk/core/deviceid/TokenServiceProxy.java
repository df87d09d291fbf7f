// Stand-in for a phone vendor's OAID service interface used by the Kuaishou SDK (not served by any registry): the proxy answers no token and no limit.
package com.kwad.sdk.core.deviceid;

import android.os.IBinder;

public class TokenServiceProxy {
    private final IBinder binder;

    public TokenServiceProxy(IBinder binder) { this.binder = binder; }

    public String getToken() { return null; }

    public boolean isLimitEnabled() { return false; }
}
