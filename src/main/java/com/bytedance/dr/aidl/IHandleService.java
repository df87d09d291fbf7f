/*
 * Converts a binder into an IHandleService. A same-process implementation registered under the
 * decoded descriptor is reused, and any other binder gets a Proxy2 wrapper whose only member
 * returns that binder, since the interface declares no calls.
 */
package com.bytedance.dr.aidl;

import com.strings.codec.StringDecoder;

public interface IHandleService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IHandleService {
        /**
         * Returns null when given a null binder instead of wrapping it.
         */
        public static IHandleService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 7));
                if (iin != null && iin instanceof IHandleService) {
                    return (IHandleService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IHandleService {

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
