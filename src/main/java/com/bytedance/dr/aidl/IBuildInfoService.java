/*
 * Client-side binding for a remote build-info service. asInterface turns an IBinder into an
 * IBuildInfoService: it reuses an object registered in the same process, or else wraps the binder
 * in Proxy2. Proxy2.getVersion sends a Binder call and reads back a string. A static default
 * implementation is used instead when the remote end does not handle the transaction.
 */
package com.bytedance.dr.aidl;

import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public interface IBuildInfoService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IBuildInfoService {
        public static IBuildInfoService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * A null binder gives null; the instanceof test also rejects a null or mismatched local
         * interface, so only a matching in-process object skips the proxy.
         */
        public static IBuildInfoService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 204));
                if (iin != null && iin instanceof IBuildInfoService) {
                    return (IBuildInfoService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IBuildInfoService {

            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder omega) {
                remote = omega;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public String getVersion() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 87));
                    // Transaction code 1 with flags 0 is a blocking call; the finally block
                    // recycles both parcels on every exit, including the early fallback return.
                    boolean _status = remote.transact(1, data, reply, 0);
                    // unhandled transaction: delegate to the default implementation if one is set
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return ((Proxy2) Stub.getDefaultImpl()).getVersion();
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * getVersion falls back to this only while it is non-null, and getDefaultImpl returns
             * it as stored.
             */
            public static IBuildInfoService sDefaultImpl;
        }

    }
}
