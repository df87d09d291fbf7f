/*
 * Writes an interface into a parcel as its strong binder. A null interface writes a null binder,
 * so the reading side receives null instead of a failure.
 */
package app.dynamic.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class InterfaceParcels {
    static {
        InterfaceParcels.class.getClassLoader();
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        IBinder asBinder = (iInterface == null) ? null : iInterface.asBinder();
        parcel.writeStrongBinder(asBinder);
    }
}
