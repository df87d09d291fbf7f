/*
 * Produces hexadecimal digests of strings with java.security.MessageDigest. hashHex hashes the
 * default-charset bytes of its input and renders each digest byte through bytesToHex and
 * byteToHex. Those two index the sixteen-entry HEX_DIGITS table by the byte's high and low four
 * bits. hashHexBytes uses its own digest algorithm and formats bytes with Integer.toHexString
 * instead of the table, so the two methods are not interchangeable.
 */
package app.util;

import static app.crypto.text.StringDecryptKt.decryptString;

import com.lib.strings.StringDecoder;

import java.security.MessageDigest;

public final class HashUtils {
    private static final int BYTE_MASK = 255;
    private static final int HIGH_BITS_MASK = -256;
    private static final int HEX_PAIR_OFFSET = 6;
    /**
     * byteToHex indexes this table from 0 to 15, so it must keep exactly sixteen entries, one for
     * each four-bit value in order.
     */
    private static final String[] HEX_DIGITS = new String[]{StringDecoder.decode(new byte[]{48}, 224), decryptString(new byte[]{}, 156), StringDecoder.decode(new byte[]{-62}, 94), StringDecoder.decode(new byte[]{-103}, 77), StringDecoder.decode(new byte[]{-18}, 213), decryptString(new byte[]{}, 16), StringDecoder.decode(new byte[]{-60}, 105), decryptString(new byte[]{}, 253), StringDecoder.decode(new byte[]{-24}, 10), StringDecoder.decode(new byte[]{-85}, 217), StringDecoder.decode(new byte[]{-69}, 85), decryptString(new byte[]{}, 159), decryptString(new byte[]{}, 97), decryptString(new byte[]{}, 228), decryptString(new byte[]{}, 66), StringDecoder.decode(new byte[]{102}, 152)};

    private HashUtils() {
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
            sb.append(byteToHex(bytes[i]));
        return sb.toString();
    }

    public static String hashHex(String str) {
        // Stays null when str is null, because copying it throws before any digest is made.
        String digestHex = null;
        try {
            digestHex = new String(str);
            MessageDigest messagedigest = MessageDigest.getInstance(decryptString(new byte[]{}, 3));
            messagedigest.update(digestHex.getBytes());
            digestHex = bytesToHex(messagedigest.digest());
        } catch (Exception ignored) {
        }
        return digestHex;
    }

    /**
     * Shifts a negative byte into the range 0 to 255 before splitting it. For b = -1, n becomes
     * 255, so d1 = 15 and d2 = 15, and both characters come from HEX_DIGITS[15].
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String hashHexBytes(String str) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{23, 83, 100}, 21));
            messagedigest.update(str.getBytes());
            byte[] bytes = messagedigest.digest();
            StringBuilder sb = new StringBuilder();
            // The & binds before the |, so the OR sets the upper 24 bits and toHexString always
            // returns eight digits. For b = 0x0A that is ffffff0a, and substring(6) keeps 0a with
            // its leading zero.
            for (byte b : bytes) {
                // Keeps the last two hex digits of the sign-filled value.
                sb.append(Integer.toHexString(b & 0xFF | 0xFFFFFF00).substring(6));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the digest lookup or the hashing throws, including when str is null.
        return "";
    }
}
