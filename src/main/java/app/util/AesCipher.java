/*
 * Encrypts and decrypts strings with a javax.crypto Cipher and exchanges the ciphertext as Base64
 * text. encrypt and decrypt are the public entry points. Each one runs the key through toKeyBytes
 * to get a 16-byte array, which feeds both the SecretKeySpec and the IvParameterSpec, and then
 * calls encryptBytes or decryptBytes for the cipher step. The static charset, set in the static
 * block, encodes the keys and the plaintext. The cipher helpers print any failure and return null,
 * and the public methods turn that null into an empty string.
 */
package app.util;

import static app.crypto.text.StringDecryptKt.decryptString;

import android.text.TextUtils;
import android.util.Base64;

import com.lib.strings.StringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String ALGORITHM = decryptString(new byte[]{}, 26);
    /**
     * Every key is cut or padded to this length by toKeyBytes, so the key spec and the IV are
     * always 16 bytes.
     */
    private static final int BLOCK_SIZE = 16;
    private static final String TAG = StringDecoder.decode(new byte[]{}, 95);
    /**
     * Set once in the static block below and used to turn keys and plaintext into bytes, so
     * encrypt and decrypt depend on the same value.
     */
    private static Charset charset;

    public AesCipher() {
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. Any exception, including one from a null data or key, is
     * printed and yields null.
     */
    private static byte[] encryptBytes(String data, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, decryptString(new byte[]{}, 72));
            Cipher cipher = Cipher.getInstance(decryptString(new byte[]{}, 142));
            // The key bytes double as the IV.
            cipher.init(1, keySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(data.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    // Cuts or pads the key to 16 bytes, padding with '0'.
    private static byte[] toKeyBytes(String key) {
        byte[] keyBytes = key.getBytes(charset);
        byte[] finalKey = new byte[BLOCK_SIZE];
        // For key "abc" the result is a, b, c followed by thirteen '0' bytes, while a 20-byte key
        // loses its last four bytes.
        for (int i = 0; i < BLOCK_SIZE; i++) {
            if (keyBytes.length > i)
                finalKey[i] = keyBytes[i];
            else
                finalKey[i] = '0';
        }
        return finalKey;
    }

    private static byte[] decryptBytes(byte[] data, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, 84));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 232));
            // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or malformed input can make doFinal
            // throw, and that path returns null.
            cipher.init(2, keySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty input returns "" without touching the cipher. Flag 2 is Base64.NO_WRAP,
     * matching encrypt. Every failure also returns "", so callers cannot tell empty plaintext from
     * a failed decrypt.
     */
    public static String decrypt(String data, String key) {
        if (TextUtils.isEmpty(data))
            return "";
        try {
            byte[] bytes = Base64.decode(data.getBytes(), 2);
            if (bytes != null) {
                byte[] res = decryptBytes(bytes, key);
                if (res != null) {
                    return new String(res);
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The output is NO_WRAP Base64 with no line breaks and can be passed to decrypt with the same
     * key. An empty string signals failure.
     */
    public static String encrypt(String data, String key) {
        byte[] bytes = encryptBytes(data, key);
        if (bytes != null) {
            return new String(Base64.encode(bytes, 2));
        }
        return "";
    }

    static {
        // Runs when the class is initialised, before any method can read charset.
        charset = Charset.forName(decryptString(new byte[]{}, 199));
    }
}
