/*
 * Builds the ROM type and version from system properties whose names and markers are decoded at
 * runtime. Both methods check whether a property equals a decoded marker and, if so, fall back to
 * a different property. The two methods share no state and can be called in any order.
 */
package app.rom.vendor;

import android.text.TextUtils;

import app.crypto.text.StringDecryptKt;
import com.l.y.StringDecoder;

import app.util.DeviceInfo;

public class ComposedRom extends RomInfo {
    @Override
    public String getRomType() {
        String str = StringDecryptKt.decryptString(new byte[]{}, 196);
        String str2 = StringDecryptKt.decryptString(new byte[]{}, 95);
        String str3b = StringDecryptKt.decryptString(new byte[]{}, 150);
        String str3 = DeviceInfo.getProperty(StringDecryptKt.decryptString(new byte[]{}, 248));
        // When the property read above equals the decoded marker, the type comes from a different
        // prefix and a second property instead.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 48), str3))
            return str2 + StringDecoder.decode(new byte[]{}, 55) + DeviceInfo.getProperty(str3b);

        return str + StringDecryptKt.decryptString(new byte[]{}, 194) + str3;
    }

    @Override
    public String getRomVersion() {
        String str = StringDecoder.decode(new byte[]{}, 244);
        String str2 = DeviceInfo.getProperty(StringDecryptKt.decryptString(new byte[]{}, 181));
        // A marker match swaps in a second property. Either way, every occurrence of the string
        // decoded from the same arguments as the comparison is then removed from the result.
        return (TextUtils.equals(StringDecoder.decode(new byte[]{}, 136), str2) ? DeviceInfo.getProperty(str) : str2).replace(StringDecoder.decode(new byte[]{}, 136), "");
    }
}
