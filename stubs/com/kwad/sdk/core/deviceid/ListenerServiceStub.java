// Stand-in for a phone vendor's OAID service interface used by the Kuaishou SDK (not served by any registry): registering answers at once with "no result" (code -1), so the waiting reader is released.
package com.kwad.sdk.core.deviceid;

import android.os.IBinder;

public class ListenerServiceStub {
    private final IBinder binder;

    public ListenerServiceStub(IBinder binder) { this.binder = binder; }

    public void registerListener(ResultCallbackStub callback) {
        if (callback != null) callback.onResult(-1, null);
    }

    public void unregisterListener(ResultCallbackStub callback) { }
}
