/*
 * A ServiceBlockBinder callback that asks a bound status service for an id string and a flag in
 * two transactions, sent one after the other, and returns them as a Pair. It casts the service to
 * its proxy and writes both transactions by hand with interface tokens. The constructor does not
 * keep its DefaultOaidApi argument, and the class has no fields, so instances hold no state.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceBlockBinder;
import com.bytedance.dr.aidl.IStatusService;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class StatusOaidCallback implements ServiceBlockBinder.Callback<IStatusService, Pair<String, Boolean>> {
    @Override
    public IStatusService asService(IBinder iBinder) {
        // call casts this result to Stub.Proxy2, so any other implementation makes call throw
        // ClassCastException.
        return IStatusService.Stub.asInterface(iBinder);
    }

    @Override
    public Pair<String, Boolean> call(IStatusService iStatusService) throws RemoteException {
        String str = null;
        // A null service returns null rather than a Pair, and no transaction is sent.
        if (iStatusService == null) {
            return null;
        }
        IStatusService.Stub.Proxy2 proxy = (IStatusService.Stub.Proxy2) iStatusService;
        // transaction 1 returns the id string
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(StringDecryptKt.decrypt(new byte[]{
                    119, 97, 55, 66, 52, 112, 47, 79, 117, 72,
                    111, 112, 97, 122, 98, 102, 56, 116, 98, 81,
                    73, 116, 81, 108, 53, 79, 81, 67, 100, 101,
                    53, 74, 66, 97, 43, 121, 115, 49, 54, 83,
                    70, 70, 52, 111, 99, 86, 67, 73, 83, 99,
                    78, 48, 119, 90, 86, 103, 100, 70, 84, 53,
                    99, 81, 67, 105, 85, 79, 53, 108, 69, 122,
                    52, 61, 10}, 113));
            // readException precedes readString because the reply starts with the exception
            // header; a remote failure is rethrown and transaction 2 is never sent.
            proxy.remote.transact(1, parcel, parcel2, 0);
            parcel2.readException();
            str = parcel2.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            parcel2.recycle();
            parcel.recycle();
        }
        // transaction 2 returns a flag as an int
        boolean flag = false;
        // Transaction 2 runs only if transaction 1 succeeded; any nonzero int becomes true, so 1
        // or -1 give true and only 0 gives false.
        Parcel parcel3 = Parcel.obtain();
        Parcel parcel4 = Parcel.obtain();
        try {
            parcel3.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 99));
            proxy.remote.transact(2, parcel3, parcel4, 0);
            parcel4.readException();
            flag = parcel4.readInt() != 0;
        } finally {
            parcel4.recycle();
            parcel3.recycle();
        }
        // The string can still be null if the reply carried a null string; the Pair is built only
        // when both transactions completed.
        return new Pair<>(str, flag);
    }

    public StatusOaidCallback(DefaultOaidApi provider) {}
}
