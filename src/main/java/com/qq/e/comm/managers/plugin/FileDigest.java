/*
 * Computes a message digest of a file's bytes or of a string's encoded bytes, and renders the
 * digest as text with two characters per byte taken from the hexDigits table. digestFile streams
 * the file through MessageDigest in chunks, while digestString hashes in one call. Both hand the
 * raw digest to toHex, which maps each byte through byteToHex. digestFile reports failure as an
 * empty string, and digestString returns whatever result held when it failed.
 */
package com.qq.e.comm.managers.plugin;

import com.strings.codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.crypto.text.StringDecryptKt;

public class FileDigest {
    /**
     * The output is always twice arr.length characters long, and an empty array gives an empty
     * string.
     */
    public static String toHex(byte[] arr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            byte b = arr[i];
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        String[] digit = hexDigits;
        // Java bytes are signed, so -128..-1 is shifted into 128..255. For example, (byte) 0xAB is
        // -85 and becomes 171, which selects table indexes 171 / 16 = 10 and 171 % 16 = 11.
        int i = b;
        if (i < 0) {
            i += 256;
        }
        return digit[i / 16] + digit[i % 16];
    }

    public static String digestFile(File file) {
        MessageDigest digest;
        // A missing file yields "", and SignatureVerifier.verify treats an empty digest as a
        // failed check.
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        try {
            digest = MessageDigest.getInstance(StringDecryptKt.decryptString(new byte[0], 24));
            fis = new FileInputStream(file);
            byte[] buffer = new byte[16384];
            while (true) {
                int len = fis.read(buffer);
                // read returns -1 at end of stream; a zero-length read also ends the loop.
                if (len <= 0) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
            String hex = toHex(digest.digest());
            // The digest is already computed, so a failure while closing still returns it.
            if (fis != null) {
                try {
                    fis.close();
                    return hex;
                } catch (Exception e) {
                    return hex;
                }
            } else {
                return hex;
            }
        } catch (Exception e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
            return "";
        } catch (Throwable e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
            throw e;
        }
    }

    /**
     * There are sixteen entries, indexed 0..15 by byteToHex for each half of a byte.
     */
    public static final String hexDigits[] = {
            StringDecoder.decode(new byte[0], 214), StringDecoder.decode(new byte[0], 229), StringDecoder.decode(new byte[0], 77),
            StringDecryptKt.decryptString(new byte[0], 55), StringDecryptKt.decryptString(new byte[0], 149), StringDecoder.decode(new byte[0], 104), StringDecryptKt.decryptString(new byte[0], 145), StringDecryptKt.decryptString(new byte[0], 76),
            StringDecoder.decode(new byte[0], 230), StringDecryptKt.decryptString(new byte[0], 180), StringDecoder.decode(new byte[0], 184), StringDecoder.decode(new byte[0], 119),
            StringDecoder.decode(new byte[0], 221), StringDecryptKt.decryptString(new byte[0], 108), StringDecoder.decode(new byte[0], 101), StringDecryptKt.decryptString(new byte[0], 17)
    };

    public static String digestString(String text) {
        // result starts as null and becomes a copy of text, so a failure returns null for null
        // input or returns the unhashed copy if hashing fails.
        String result = null;
        try {
            result = new String(text);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[0], 171));
            result = toHex(messageDigest.digest(result.getBytes(StringDecryptKt.decryptString(new byte[0], 29))));
            return result;
        } catch (Exception e) {
            return result;
        }
    }
}
