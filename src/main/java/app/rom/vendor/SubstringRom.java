/*
 * Fixed ROM type. The version is read from a property, with a fallback property when the first
 * equals a decoded marker, and then trimmed.
 */
package app.rom.vendor;

import android.text.TextUtils;

import app.crypto.text.StringDecryptKt;
import com.l.y.StringDecoder;

import app.util.DeviceInfo;

public class SubstringRom extends RomInfo {
    @Override
    public String getRomType() {
        return StringDecoder.decode(new byte[]{}, 12);
    }

    @Override
    public String getRomVersion() {
        String ustr = StringDecryptKt.decryptString(new byte[]{}, 217);
        String str = DeviceInfo.getProperty(StringDecoder.decode(new byte[]{}, 251));
        // The fallback applies only on an exact match with the marker. For example, a chosen value
        // of "x5" would give "5".
        String version = TextUtils.equals(StringDecoder.decode(new byte[]{}, 169), str) ? DeviceInfo.getProperty(ustr) : str;
        // Drops the leading character of the version value, if there is one
        return version.isEmpty() ? version : version.substring(1);
    }
}
