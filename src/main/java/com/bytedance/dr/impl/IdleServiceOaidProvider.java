/*
 * Reads the advertising id from a system service reached by an explicit component name. It
 * supplies ServiceOaidApi with an intent and a callback. The callback casts the bound binder to
 * its proxy, sends transaction 1 with an interface token, and returns the string in the reply.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBlockBinder;
import com.bytedance.dr.aidl.IIdleService;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class IdleServiceOaidProvider extends ServiceOaidApi<IIdleService> {
    public IdleServiceOaidProvider() {
        super(StringDecryptKt.decrypt(new byte[]{}, 16));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 248);
    }


    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // Both package and class name are fixed, so only that exact component can be bound.
        intent.setClassName(StringDecryptKt.decrypt(new byte[]{}, 190), StringDecryptKt.decrypt(new byte[]{}, 140));
        return intent;
    }


    @Override
    public ServiceBlockBinder.Callback<IIdleService, String> buildCallback() {
        return new ServiceBlockBinder.Callback<IIdleService, String>() {

            @Override
            public IIdleService asService(IBinder iBinder) {
                // call casts this result to Stub.Proxy2 and would throw ClassCastException for any
                // other type.
                return IIdleService.Stub.asInterface(iBinder);
            }

            @Override
            public String call(IIdleService iIdleService) throws RemoteException {
                // A null service yields null without any transaction.
                if (iIdleService == null) {
                    return null;
                }
                // transaction 1 returns the id string
                IIdleService.Stub.Proxy2 proxy = (IIdleService.Stub.Proxy2) iIdleService;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(StringDecryptKt.decrypt(new byte[]{}, 18));
                    proxy.remote.transact(1, parcel, parcel2, 0);
                    // readException must come before readString because the reply begins with the
                    // exception header; a remote failure is rethrown here instead of being read as
                    // the id.
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    // Recycling in finally runs on every path, including the normal return inside
                    // try.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        };
    }
}
