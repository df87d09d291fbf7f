/*
 * Derives the ROM version from one system property by removing another property's value plus a
 * decoded suffix. The ROM type is one of two labels, chosen from the leading number of that
 * version. So the type depends on the version.
 */
package app.rom.vendor;

import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.util.DeviceInfo;

public class NumericRom extends RomInfo {
    @Override
    public String getRomType() {
        int largest;
        try {
            // If the version is empty or its first segment is not an integer, parseInt throws and
            // the fallback label is returned.
            String[] versions = getRomVersion().split(StringDecryptKt.decryptString(new byte[]{}, 56));
            largest = Integer.parseInt(versions[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, 213);
        }
        // The threshold is exclusive: a leading segment of 6 gives the first label, and 5 gives
        // the second.
        if (largest > 5) return StringDecryptKt.decryptString(new byte[]{}, 154);
        else return StringDecryptKt.decryptString(new byte[]{}, 87);
    }

    @Override
    public String getRomVersion() {
        String tmp = DeviceInfo.getProperty(StringDecoder.decode(new byte[]{}, 66));
        // Every occurrence of the combined prefix is removed, not just the first.
        return DeviceInfo.getProperty(StringDecoder.decode(new byte[]{}, 1)).replace(tmp + StringDecoder.decode(new byte[]{}, 143), "");
    }
}
