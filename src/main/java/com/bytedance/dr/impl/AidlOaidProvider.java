/*
 * Reads an id from a bound service by sending a raw binder transaction rather than calling a
 * generated method. The constructor passes a fixed string to ServiceOaidApi, and buildIntent gives
 * an action and an explicit component. The callback turns the binder into IEmptyService, casts it
 * to its proxy, writes an interface token and reads a string back from the reply.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.IEmptyService;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class AidlOaidProvider extends ServiceOaidApi<IEmptyService> {

    public AidlOaidProvider() {
        super(StringDecoder.decode(new byte[]{}, 131));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 28);
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 76));
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 90), StringDecryptKt.decryptString(new byte[]{}, 6)));
        return intent;
    }

    @Override
    public ServiceBinder.Callback<IEmptyService, String> buildCallback() {
        return new ServiceBinder.Callback<IEmptyService, String>() {

            @Override
            public IEmptyService asInterface(IBinder service) {
                return IEmptyService.Stub.asInterface(service);
            }

            @Override
            public String call(IEmptyService manager) throws RemoteException {
                // With no manager there is nothing to call, so the result is null.
                if (manager == null) {
                    return null;
                }
                // Transaction 3 on the proxy's binder replies with the id as a string
                IEmptyService.Stub.Proxy2 proxy = (IEmptyService.Stub.Proxy2) manager;
                // Both parcels come from the shared pool and are recycled in the finally block, so
                // they go back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 96));
                    // Flags 0 makes this a two-way call that blocks until the reply parcel is
                    // filled.
                    proxy.remote.transact(3, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply;
                    // without it that exception header would be read as the string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        };
    }

}
