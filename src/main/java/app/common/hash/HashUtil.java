/*
 * Turns a string into a digest string in two ways, both hashing the platform-default-charset bytes
 * of String.getBytes. tableHexDigest looks up one decoded algorithm name and builds two HEX_DIGITS
 * entries per digest byte through toHexString and byteToHex. hexDigest uses a different decoded
 * algorithm name and formats each byte with Integer.toHexString.
 */
package app.common.hash;

import app.crypto.text.StringDecryptKt;

import com.strings.decode.StringDecoder;

import java.security.MessageDigest;

public final class HashUtil {
    private static final int BYTE_MASK = 255;
    private static final int HIGH_BYTES_MASK = -256;
    private static final int HEX_PREFIX_LENGTH = 6;

    private HashUtil() {
    }

    public static String tableHexDigest(String text) {
        String str = null;
        // A null text throws inside the try, so null is returned; if the algorithm lookup fails,
        // the copied text itself is returned instead of a digest.
        try {
            str = new String(text);
            MessageDigest digest = MessageDigest.getInstance(((StringDecryptKt.decrypt(new byte [] {}, 198))));
            digest.update(str.getBytes());
            return toHexString(digest.digest());
        } catch (Exception e) {
            return str;
        }
    }

    private static String toHexString(byte[] digest) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            sb.append(byteToHex(digest[i]));
        }
        return sb.toString();
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; byte -1 becomes 255
        // and indexes entry 15 twice, while byte 26 indexes entries 1 and 10.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        return HEX_DIGITS[n / 16] + HEX_DIGITS[n % 16];
    }

    /**
     * Sixteen entries, indexed by a value 0..15 taken from the high or low half of a byte.
     */
    private static final String[] HEX_DIGITS = {
            ((StringDecryptKt.decrypt(new byte [] {}, 117))), ((StringDecryptKt.decrypt(new byte [] {}, 200))),
            ((StringDecoder.decryptString(new byte [] { 68, }, 99))), ((StringDecryptKt.decrypt(new byte [] {}, 206))),
            ((StringDecoder.decryptString(new byte [] { 30, }, 141))), ((StringDecryptKt.decrypt(new byte [] {}, 165))),
            ((StringDecryptKt.decrypt(new byte [] {}, 95))), ((StringDecryptKt.decrypt(new byte [] {}, 141))),
            ((StringDecoder.decryptString(new byte [] { 78, }, 99))), ((StringDecoder.decryptString(new byte [] { -55, }, 126))),
            ((StringDecoder.decryptString(new byte [] { -31, }, 140))), ((StringDecoder.decryptString(new byte [] { 98, }, 200))),
            ((StringDecryptKt.decrypt(new byte [] {}, 162))), ((StringDecryptKt.decrypt(new byte [] {}, 80))),
            ((StringDecryptKt.decrypt(new byte [] {}, 166))), ((StringDecoder.decryptString(new byte [] { 48, }, 51))),
    };

    public static String hexDigest(String orignal) {
        try {
            MessageDigest digest = MessageDigest.getInstance(((StringDecryptKt.decrypt(new byte [] { 122, 89, 109, 43, 10, }, 252))));
            byte[] result = digest.digest(orignal.getBytes());
            StringBuilder sb = new StringBuilder();

            for (byte b : result) {
                // Setting the high bytes keeps each value at eight hex digits, the last two are the byte
                sb.append(Integer.toHexString(((b & 0xFF) | 0xFFFFFF00)).substring(6));
            }
            return sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

}
