/*
 * Obtains the advertising id and the limit-tracking flag by binding to a system service through
 * ServiceBlockBinder. getOaid builds the intent and the callback, then runs the binder. The
 * callback does not read the id itself; it registers the two callback objects held in this
 * instance's fields through transactions 2 and 3. getOaid then copies whatever those objects hold
 * right after execute returns. Those fields live as long as the provider, so repeated calls share
 * them.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBlockBinder;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IFlagService;
import com.bytedance.dr.honor.OaidBooleanCallback;
import com.bytedance.dr.honor.OaidStringCallback;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class HonorOaidProvider extends ServiceOaidApi<IFlagService> {
    /**
     * Receives the id string from the service; getOaid copies its oaid field into the Result.
     */
    public final OaidStringCallback honorOaidA = new OaidStringCallback();
    /**
     * Receives the limit-tracking flag; getOaid copies its limitAdTracking field into
     * isTrackLimited.
     */
    public final OaidBooleanCallback honorOaidB = new OaidBooleanCallback();
    public HonorOaidProvider() {
        // The superclass gets the same decoded value that getName returns.
        super(StringDecryptKt.decrypt(new byte[]{}, 115));
    }

    @Override
    public String getName() {
        return StringDecryptKt.decrypt(new byte[]{}, 115);
    }

    @Override
    public Intent buildIntent(Context context) {
        // The service is addressed by an action plus an explicit package, so the intent targets
        // only that package.
        Intent intent = new Intent();
        intent.setAction(StringDecryptKt.decrypt(new byte[]{}, 124));
        intent.setPackage(StringDecoder.decode(new byte[]{}, 72));
        return intent;

    }

    @Override
    public ServiceBlockBinder.Callback<IFlagService, String> buildCallback() {
        return new ServiceBlockBinder.Callback<IFlagService, String>() {


            @Override
            public IFlagService asService(IBinder iBinder) {
                // call casts the returned interface to Stub.Proxy2, so anything other than that
                // proxy type makes call throw ClassCastException.
                return IFlagService.Stub.asInterface(iBinder);
            }


            @Override
            public String call(IFlagService iFlagService) throws RemoteException {
                // A null service is logged and null is returned before any transaction is sent.
                if (iFlagService == null) {
                    LoggerImpl.global().error(StringDecoder.decode(new byte[]{}, 193), new Object[0]);
                    return null;
                }
                // registers both callbacks with the service
                IInterface oaidCallback = HonorOaidProvider.this.honorOaidA;
                // The proxy is cast so the raw remote binder can be used and the transactions
                // written by hand.
                IFlagService.Stub.Proxy2 proxy = (IFlagService.Stub.Proxy2) iFlagService;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The interface token lets the remote side check the descriptor; readException
                    // rethrows a failure reported in the reply as an exception from call.
                    parcel.writeInterfaceToken(StringDecryptKt.decrypt(new byte[]{}, 90));
                    // A null callback writes a null binder, and the transaction is still sent.
                    parcel.writeStrongBinder(oaidCallback != null ? oaidCallback.asBinder() : null);
                    proxy.remote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    parcel2.recycle();
                    parcel.recycle();
                }
                IInterface limitCallback = HonorOaidProvider.this.honorOaidB;
                Parcel parcel3 = Parcel.obtain();
                Parcel parcel4 = Parcel.obtain();
                try {
                    parcel3.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 57));
                    parcel3.writeStrongBinder(limitCallback != null ? limitCallback.asBinder() : null);
                    // Transaction 3 registers the flag callback the same way; it runs only if
                    // transaction 2 did not throw, since a throw there leaves call at once.
                    proxy.remote.transact(3, parcel3, parcel4, 0);
                    parcel4.readException();
                } finally {
                    parcel4.recycle();
                    parcel3.recycle();
                }
                // The empty string only marks completion; the real values arrive through the two
                // callback objects.
                return "";
            }
        };
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        Intent intent = buildIntent(context);
        ServiceBlockBinder.Callback<IFlagService, String> callback = buildCallback();
        // The value execute returns is discarded; the Result below is filled from the callback
        // fields instead.
        new ServiceBlockBinder<>(context, intent, callback).execute();
        // A Result is always returned here, even when binding failed, with whatever values the
        // callback fields hold at this moment.
        OaidApi.Result result = new OaidApi.Result();
        result.oaid = honorOaidA.oaid;
        result.isTrackLimited = honorOaidB.limitAdTracking;
        LoggerImpl.global().debug(StringDecryptKt.decrypt(new byte[]{}, 5),
                new Object[]{Strings.builder(StringDecryptKt.decrypt(new byte[]{}, 77)).append(result.oaid).toString()});
        return result;
    }
}
