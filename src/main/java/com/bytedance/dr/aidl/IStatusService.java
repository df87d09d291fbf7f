package com.bytedance.dr.aidl;

import com.strings.codec.StringDecoder;

public interface IStatusService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IStatusService {
        public static IStatusService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                android.os.IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 172));
                if (iin != null && iin instanceof IStatusService) {
                    return (IStatusService) iin;
                } else {
                    return new Proxy2(binder);
                }
            }

        }

        public static class Proxy2 implements IStatusService {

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
