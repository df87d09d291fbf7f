/*
 * Resolves a binder to an IIdleService. A matching local interface registered in this process is
 * returned directly; otherwise Proxy2 wraps the binder and merely exposes it again through
 * asBinder, with no remote methods.
 */
package com.bytedance.dr.aidl;

import com.strings.codec.StringDecoder;

public interface IIdleService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IIdleService {
        /**
         * The early return keeps a null binder from reaching queryLocalInterface.
         */
        public static IIdleService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 63));
            if (iin != null && iin instanceof IIdleService) {
                return (IIdleService) iin;
            } else {
                return new Proxy2(binder);
            }
        }

        public static class Proxy2 implements IIdleService {

            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder omega) {
                remote = omega;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }

    }
}
