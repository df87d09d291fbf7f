/*
 * Supplies default lifecycle callbacks for a proxied service, so subclasses override only what
 * they need. onCreate, onDestroy and onRebind do nothing, and onBind returns null. onUnbind and
 * onStartCommand delegate to the host's superclass versions. This requires the host to be a
 * BaseProxyService; any other Service raises a RuntimeException whose message begins with the
 * service's string form.
 */
package com.kwad.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;
import com.codec.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public abstract class ServiceProxyAdapter implements IServiceProxy {
    @Override
    public void onCreate(@NonNull Service service) {
    }

    @Override
    public void onDestroy(@NonNull Service service) {
    }

    @Override
    public IBinder onBind(@NonNull Service service, Intent intent) {
        // A null binder means clients get no interface when binding.
        return null;
    }

    @Override
    public void onRebind(@NonNull Service service, Intent intent) {
    }

    @Override
    public boolean onUnbind(Service service, Intent intent) {
        if (service instanceof BaseProxyService) {
            // The instanceof check guards the cast, so delegation happens only for
            // BaseProxyService hosts.
            return ((BaseProxyService) service).superOnUnbind(intent);
        }
        throw new RuntimeException(service + StringDecryptKt.decrypt(new byte[0], 121));
    }

    @Override
    public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
        if (service instanceof BaseProxyService) {
            // The host's result is returned unchanged, so the restart behaviour comes from the
            // host's superclass implementation.
            return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
        }
        throw new RuntimeException(service + StringDecoder.decode(new byte[0], 196));
    }
}
