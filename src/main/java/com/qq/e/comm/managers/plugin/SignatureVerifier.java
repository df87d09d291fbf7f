/*
 * Checks a plugin file against a signature by recovering the signed digest with an embedded public
 * key and comparing it with the file's digest from FileDigest. One instance is shared through the
 * Holder class, which Java initialises on the first getInstance call, so the key is parsed only
 * once. If parsing fails, keyReady stays false and every verify call returns false. The signature
 * is Base64 text that is decrypted with the public key, and the trimmed plaintext must equal the
 * digest string exactly.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.StringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crypto.text.StringDecryptKt;

public class SignatureVerifier {
    public static final byte[] emptyBytes = new byte[0];
    public PublicKey publicKey;
    public final boolean keyReady;

    public static final class Holder {
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }

    /**
     * Key errors are swallowed here so that getInstance never throws; keyReady records whether
     * publicKey was set.
     */
    public SignatureVerifier() {
        boolean ready = false;
        try {
            this.publicKey = parsePublicKey(StringDecoder.decode(new byte[0], 50));
            ready = true;
        } catch (Throwable e) {
        }
        this.keyReady = ready;
    }

    public static SignatureVerifier getInstance() {
        return Holder.INSTANCE;
    }

    public boolean verify(String signature, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return verify(signature, FileDigest.digestFile(file));
    }

    /**
     * An empty digest means the file was missing or unreadable. A null result from decrypt never
     * equals a non-empty digest, so it also fails.
     */
    public boolean verify(String signature, String digest) {
        if (TextUtils.isEmpty(digest)) {
            return false;
        }
        // Without a usable public key no digest is accepted
        if (!this.keyReady) {
            return false;
        }
        String signedDigest = decrypt(signature);
        boolean allow = digest.equals(signedDigest);
        new StringBuilder()
                .append(StringDecoder.decode(new byte[0], 63))
                .append(allow)
                .append(StringDecryptKt.decryptString(new byte[0], 89))
                .append(digest).append(StringDecoder.decode(new byte[0], 86))
                .append(signedDigest);
        return allow;
    }

    public final PublicKey parsePublicKey(String keystr) throws Exception {
        try {
            // Base64 flag 0 is DEFAULT. The three listed exception types are rewrapped as plain
            // Exceptions with their own messages, and any other exception, such as malformed
            // Base64, propagates unchanged.
            return KeyFactory.getInstance(StringDecoder.decode(new byte[0], 150)).generatePublic(new X509EncodedKeySpec(Base64.decode(keystr, 0)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode(new byte[0], 79));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(new byte[0], 4));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decode(new byte[0], 82));
        }
    }

    public final String decrypt(String data) {
        if (this.publicKey == null) {
            return null;
        }
        // Base64 decoding happens before the try block, so malformed input is thrown out of
        // decrypt and through verify instead of returning null.
        byte[] decodeArray = Base64.decode(data, 0);
        try {
            Cipher cipher = Cipher.getInstance(new String(emptyBytes, StringDecryptKt.decryptString(new byte[0], 112)));
            // Mode 2 is Cipher.DECRYPT_MODE, which recovers the data signed with the matching
            // private key.
            cipher.init(2, this.publicKey);
            // trim strips surrounding whitespace so that the recovered digest can be compared with
            // equals.
            return new String(cipher.doFinal(decodeArray), StringDecryptKt.decryptString(new byte[0], 241)).trim();
        } catch (Throwable e) {
            return null;
        }
    }
}
