// Stand-in for the Kuaishou ad SDK's service proxy interface (not served by any registry): a service's work done by a delegate.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    void onCreate(Service service);
    void onDestroy(Service service);
    IBinder onBind(Service service, Intent intent);
    void onRebind(Service service, Intent intent);
    boolean onUnbind(Service service, Intent intent);
    int onStartCommand(Service service, Intent intent, int flags, int startId);
}
