/*
 * Reads both the ROM type and the version directly from system properties whose names are decoded
 * at runtime, without transforming either value.
 */
package app.rom.vendor;

import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.util.DeviceInfo;

public class VersionRom extends RomInfo {
    @Override
    public String getRomType() {
        return DeviceInfo.getProperty(StringDecryptKt.decryptString(new byte[]{}, 248));
    }

    @Override
    public String getRomVersion() {
        return DeviceInfo.getProperty(StringDecoder.decode(new byte[]{}, 126));
    }
}
