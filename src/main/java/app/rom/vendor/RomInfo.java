/*
 * The abstract ROM description that every vendor class here extends, with a type and a version as
 * strings. The static factory chooses a subclass by comparing the lowercased device brand with
 * decoded brand names. Callers use only the returned instance's two methods. The subclasses keep
 * no state, so each call reads the system properties again.
 */
package app.rom.vendor;

import android.os.Build;
import android.text.TextUtils;

import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;

public abstract class RomInfo {
    public abstract String getRomType();

    public abstract String getRomVersion();

    /**
     * Holds the runtime subclass's simple name, for example "NumericRom", because getClass() is
     * resolved on the actual object.
     */
    private final String simpleName = getClass().getSimpleName();

    // Picks the ROM implementation that matches the device brand
    public static RomInfo create() {
        // Lowercasing the brand means each match depends on the decoded name being lowercase,
        // since TextUtils.equals compares exactly.
        String lowerCase = Build.BRAND.toLowerCase();
        // The checks run in order and the first match wins. A brand that matches none of them gets
        // BrandRom.
        if (TextUtils.equals(lowerCase, StringDecoder.decode(new byte[]{}, 138)))
            return new NumericRom();
        else if (TextUtils.equals(lowerCase, StringDecoder.decode(new byte[]{}, 64)) || TextUtils.equals(lowerCase, StringDecoder.decode(new byte[]{}, 148)))
            return new ComposedRom();
        else if (TextUtils.equals(lowerCase, StringDecryptKt.decryptString(new byte[]{}, 106)) || TextUtils.equals(lowerCase, StringDecryptKt.decryptString(new byte[]{}, 124)))
            return new PlainRom();
        else if (
            TextUtils.equals(lowerCase, StringDecoder.decode(new byte[]{}, 141)) || TextUtils.equals(lowerCase, StringDecoder.decode(new byte[]{}, 140)) || TextUtils.equals(lowerCase, StringDecryptKt.decryptString(new byte[]{}, 152))
        )
            return new SubstringRom();
        else if (TextUtils.equals(lowerCase, StringDecoder.decode(new byte[]{}, 15)))
            return new VersionRom();
        else
            return new BrandRom();
    }
}
