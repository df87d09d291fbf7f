/*
 * Supplies ServiceOaidApi with what it needs to fetch an OAID from a bound remote service: an
 * Intent naming the service component, a callback that turns the bound IBinder into an
 * IVersionService and reads one string from it, and a name. The string passed to the base
 * constructor is used as the base class defines.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBlockBinder;
import com.bytedance.dr.aidl.IVersionService;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 通过绑定外部服务获取OAID
 *
 */
public final class AidlServiceOaidApi extends ServiceOaidApi<IVersionService> {

    public AidlServiceOaidApi() {
        super(StringDecryptKt.decryptString(new byte[]{}, 49));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 107), StringDecryptKt.decryptString(new byte[]{}, 158));
        return intent;
    }

    @Override
    public ServiceBlockBinder.Callback<IVersionService, String> buildCallback() {
        return new ServiceBlockBinder.Callback<IVersionService, String>() {

            @Override
            public IVersionService asInterface(IBinder iBinder) {
                return IVersionService.Stub.asInterface(iBinder);
            }

            @Override
            public String call(IVersionService service) throws RemoteException {
                // The cast assumes asInterface returned the Proxy2 stub type. The getVersion
                // result becomes this callback's String result, and null passes through unchanged.
                return ((IVersionService.Stub.Proxy2) service).getVersion();
            }

        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 139);
    }
    
}
