/*
 * Encrypts and decrypts text with a symmetric cipher whose key and IV are the raw bytes of the
 * given strings, and carries ciphertext as Base64 text. Both directions return null on cipher or
 * decoding failure instead of throwing, so callers must check for null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.strings.decode.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.text.StringDecryptKt;

/**
 * 加解密工具类
 */
public class CipherUtils {

    /**
     * Key and IV bytes come from getBytes() with the default charset, so the 32-hex-character keys
     * and 16-character IVs from PayloadEncryptor give 32 key bytes and 16 IV bytes. The key spec
     * is built before the try, so a null key throws instead of returning null.
     */
    public static String encrypt(String src, String iv, String key) {
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(), StringDecryptKt.decryptString(new byte[]{}, 210));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 170));
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv.getBytes()));
            // Base64.DEFAULT output can contain line breaks, and Base64.decode in decrypt accepts
            // them.
            return Base64.encodeToString(cipher.doFinal(src.getBytes(StringDecoder.decode(new byte[]{}, 145))), Base64.DEFAULT);
        } catch (Throwable th) {
            return null;
        }
    }

    @JProtect
    public static String decrypt(String src, String iv, String key) {
        // Null or empty input gives null, not an empty string.
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        try {
            byte[] data = Base64.decode(src, Base64.DEFAULT);
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), StringDecryptKt.decryptString(new byte[]{}, 220));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 230));
            cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv.getBytes()));
            byte[] result = cipher.doFinal(data);
            return new String(result);
        } catch (Exception e) {
            // Malformed Base64 and cipher errors both end here and yield null.
            return null;
        }
    }

}
