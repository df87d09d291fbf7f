/*
 * Fixed ROM type, with a version taken from one property, or from a second property when the first
 * equals a decoded marker.
 */
package app.rom.vendor;

import android.text.TextUtils;

import com.l.y.StringDecoder;

import app.util.DeviceInfo;

public class PlainRom extends RomInfo {
    @Override
    public String getRomType() {
        return StringDecoder.decode(new byte[]{}, 99);
    }

    @Override
    public String getRomVersion() {
        String str = StringDecoder.decode(new byte[]{}, 9);
        String str2 = DeviceInfo.getProperty(StringDecoder.decode(new byte[]{}, 48));
        // The comparison is exact and case-sensitive, so any other value, including an empty one,
        // is returned unchanged.
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 12), str2) ? DeviceInfo.getProperty(str) : str2;
    }
}
