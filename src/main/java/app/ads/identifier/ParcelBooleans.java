/*
 * Encodes booleans in a parcel as ints. Reading treats any nonzero int as true, so 1 and -1 both
 * read as true.
 */
package app.ads.identifier;

import android.os.Parcel;

public final class ParcelBooleans {
    static {
        ParcelBooleans.class.getClassLoader();
    }

    public static boolean readBoolean(Parcel parcel) {
        int readInt = parcel.readInt();
        return (readInt != 0);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }
}
