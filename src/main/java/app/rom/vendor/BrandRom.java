/*
 * Reports the device brand as the ROM type, and reads the version from one system property whose
 * name is decoded at runtime.
 */
package app.rom.vendor;

import android.os.Build;

import app.crypto.text.StringDecryptKt;
import app.util.DeviceInfo;

public class BrandRom extends RomInfo {
    @Override
    public String getRomType() {
        return Build.BRAND;
    }

    @Override
    public String getRomVersion() {
        return DeviceInfo.getProperty(StringDecryptKt.decryptString(new byte[]{}, 72));
    }
}
