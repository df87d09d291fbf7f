/*
 * Hashes text as UTF-8 bytes with a MessageDigest and renders the digest as hex. DebugLog uses it
 * to compare a reflective result against a stored digest.
 */
package app.util.log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.crypto.text.StringDecryptKt;

public class HashUtil {
    /**
     * Returns the hex digest of the text, or null if hashing fails.
     */
    public static String hashHex(String text) {
        final byte[] digest;

        try {
            digest = MessageDigest.getInstance(StringDecryptKt.decryptString(new byte[] {82, 119, 77, 48, 10}, 221))
                    .digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable ignored) {
            DebugLog.error(StringDecryptKt.decryptString(new byte[] {}, 229), ignored);
            return null;
        }

        // Each byte yields two characters, so twice the digest length avoids resizing.
        StringBuilder builder = new StringBuilder(digest.length * 2);

        for (byte b : digest) {
            // Masking turns a signed byte such as -1 into 255, so toHexString gives ff rather than
            // ffffffff.
            int i = b & 0xFF;
            // toHexString gives one digit below 16 (10 gives a), so those bytes get an extra
            // prefix string first.
            if (i < 16) {
                builder.append(StringDecryptKt.decryptString(new byte[] {}, 115));
            }

            builder.append(Integer.toHexString(i));
        }

        return builder.toString();
    }
}
