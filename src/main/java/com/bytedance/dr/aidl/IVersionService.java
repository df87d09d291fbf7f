/*
 * Client-side binding for a remote version service. asInterface returns a registered same-process
 * IVersionService or a Proxy2 around the binder. Proxy2.getVersion sends transaction code 1 and
 * reads a string reply.
 */
package com.bytedance.dr.aidl;

import app.crypto.text.StringDecryptKt;

public interface IVersionService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IVersionService {
        public static IVersionService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 151));
                if (iin != null && iin instanceof IVersionService) {
                    return (IVersionService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IVersionService {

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
                    data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 146));
                    // The boolean that transact returns is not used and there is no
                    // default-implementation fallback, so the result comes only from the reply
                    // parcel.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws, for
                    // example when readException rethrows a remote error.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

    }
}
