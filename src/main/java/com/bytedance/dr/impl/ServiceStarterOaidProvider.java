/*
 * Obtains an id from a remote service that is started before it is bound. getOaid first sends a
 * startService intent carrying the caller's package name and a boolean extra, then hands over to
 * ServiceOaidApi.getOaid. buildIntent builds a separate intent for the binding, also carrying the
 * package name. The callback casts the interface to Proxy2 and returns the string from getVersion.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IBuildInfoService;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ServiceStarterOaidProvider extends ServiceOaidApi<IBuildInfoService> {

    @Override
    public OaidApi.Oaid getOaid(@NonNull Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 110));
        intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 99));
        intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 229), packageName);
        try {
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 240), true);
            // Start the remote service before binding to it
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 3), e);
        }
        // Runs whether or not the start succeeded.
        return super.getOaid(context);
    }

    public ServiceStarterOaidProvider() {
        super(StringDecoder.decode(new byte[]{}, 197));
    }

    @Override
    public String getName() {
        return StringDecryptKt.decryptString(new byte[]{}, 236);
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // An explicit class name makes the intent resolve to a single component.
        intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 184), StringDecryptKt.decryptString(new byte[]{}, 64));
        intent.setAction(StringDecoder.decode(new byte[]{}, 243));
        String packageName = context.getPackageName();
        intent.putExtra(StringDecoder.decode(new byte[]{}, 174), packageName);
        return intent;
    }

    @Override
    public ServiceBinder.Callback<IBuildInfoService, String> buildCallback() {
        return new ServiceBinder.Callback<IBuildInfoService, String>() {

            @Override
            public IBuildInfoService asInterface(IBinder service) {
                return IBuildInfoService.Stub.asInterface(service);
            }

            @Override
            public String call(IBuildInfoService manager) throws RemoteException {
                // A null manager yields null, and otherwise the cast assumes asInterface returned
                // the proxy type.
                return manager == null ? null : ((IBuildInfoService.Stub.Proxy2) manager).getVersion();
            }

        };
    }

}
