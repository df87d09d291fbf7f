// Stand-in for the Kuaishou ad SDK's proxy service base (not served by any registry): a service whose own calls can reach the base
// Service behaviour.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseProxyService extends Service {
    public boolean superOnUnbind(Intent intent) { return super.onUnbind(intent); }
    public int superOnStartCommand(Intent intent, int flags, int startId) { return super.onStartCommand(intent, flags, startId); }
    public IBinder superOnBind(Intent intent) { return null; }
    public void superOnCreate() { super.onCreate(); }
    public void superOnDestroy() { super.onDestroy(); }
}
