/*
 * Lets a caller get an IEmptyService for a binder. A matching in-process interface found under the
 * decoded descriptor is returned directly; otherwise the binder is wrapped in Proxy2, which has
 * only asBinder and no remote calls.
 */
package com.bytedance.dr.aidl;

import app.crypto.text.StringDecryptKt;

public interface IEmptyService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IEmptyService {
        /**
         * A null binder yields null rather than a proxy wrapping nothing.
         */
        public static IEmptyService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 52));
                if (iin != null && iin instanceof IEmptyService) {
                    return (IEmptyService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IEmptyService {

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
