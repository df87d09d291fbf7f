/*
 * Gives callers an IFlagService for a binder. A matching interface already registered in this
 * process is returned as is; any other binder is wrapped in Proxy2, which only hands the binder
 * back through asBinder and makes no transactions.
 */
package com.bytedance.dr.aidl;

import app.crypto.text.StringDecryptKt;

public interface IFlagService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IFlagService {
        /**
         * Null in, null out; no proxy is built for a missing binder.
         */
        public static IFlagService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 80));
                if (iin != null && iin instanceof IFlagService) {
                    return (IFlagService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IFlagService {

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
