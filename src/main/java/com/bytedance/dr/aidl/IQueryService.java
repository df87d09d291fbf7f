/*
 * Client side of a remote query service. asInterface returns a same-process IQueryService when one
 * is registered, or else wraps the binder in Proxy2. Proxy2.query sends a string id as transaction
 * code 2 and returns the service's string reply. It falls back to a static default implementation
 * when the remote end reports the code as unhandled.
 */
package com.bytedance.dr.aidl;

import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public interface IQueryService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IQueryService {
        public static IQueryService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static IQueryService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 133));
                if (iin != null && iin instanceof IQueryService) {
                    return (IQueryService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IQueryService {

            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder omega) {
                remote = omega;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public String query(String wrapperId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 43));
                    // The id is written after the interface token, the order the receiving side
                    // must read them in; a null id is sent as a null string.
                    data.writeString(wrapperId);
                    boolean _status = remote.transact(2, data, reply, 0);
                    // unhandled transaction: delegate to the default implementation if one is set
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return ((Proxy2) Stub.getDefaultImpl()).query(wrapperId);
                    }
                    // readException rethrows any exception the service wrote into the reply before
                    // the result string is read.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            public static IQueryService sDefaultImpl;
        }

    }
}
