/*
 * Server side of a Binder service. Subclasses of Stub implement dispatchPrimitives and
 * dispatchBundle. onTransact unpacks each incoming Parcel by transaction code, calls the matching
 * method, then writes an exception-free marker into the reply.
 */
package com.bytedance.dr.aidl;

import com.strings.codec.StringDecoder;

public interface IParamService extends android.os.IInterface {
    void dispatchPrimitives(int msgType, long id, boolean isSuccess, float cost, double time, String text);

    void dispatchBundle(int msgType, android.os.Bundle data);

    public static abstract class Stub extends android.os.Binder implements IParamService {
        /**
         * Registering this object under a descriptor lets queryLocalInterface on it return the
         * object directly to a caller in the same process.
         */
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(new byte[]{}, 11));
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = StringDecoder.decode(new byte[]{}, 165);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Arguments must be read in exactly the order the caller wrote them: int, long,
                // int-as-boolean, float, double, string; a boolean int of 1 gives true and 0 gives
                // false.
                case 1: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    String _arg5;
                    _arg5 = data.readString();
                    this.dispatchPrimitives(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    // A leading int marks presence: 0 means the caller sent a null Bundle, and any
                    // other value means a Bundle follows and is rebuilt through its CREATOR.
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.dispatchBundle(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes go to Binder's own handling, which also covers its built-in
                // transactions.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

    }
}
