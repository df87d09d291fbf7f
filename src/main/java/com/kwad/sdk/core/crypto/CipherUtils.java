/*
 * Provides a symmetric cipher over raw byte arrays and GZIP compression and decompression through
 * in-memory streams. encrypt and decrypt share one cipher helper and differ only in mode and in
 * how the key arrives: as bytes, or as a string encoded to UTF-8. gzipCompress and gzipDecompress
 * wrap arrays in streams and delegate to a copy loop, closing every stream quietly in finally
 * blocks. RequestEncryptor chains these as compress-then-encrypt and decrypt-then-decompress.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.crash.utils.CloseUtils;
import com.text.decode.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.text.StringDecryptKt;

/**
 * 密码工具类：对称加解密 + GZIP 压缩。
 */
public final class CipherUtils {
    // The charset this field names; the hidden-text lookup of its name cannot give a charset here.
    public static final Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;

    /**
     * Any exception, such as a bad key length or a padding failure on decrypt, yields an empty
     * array instead of being thrown, so callers must treat an empty result as failure.
     */
    private static byte[] cipher(byte[] key, byte[] plainText, int mode) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, 163));
            Cipher cipher = Cipher.getInstance(StringDecryptKt.decryptString(new byte[]{}, 26));
            // In javax.crypto, mode 1 is Cipher.ENCRYPT_MODE and mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(mode, keySpec);
            return cipher.doFinal(plainText);
        } catch (Exception e) {
            return new byte[]{};
        }
    }

    /** gzip 压缩 */
    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            gzipWrite(in, out);
            // Taken after gzipWrite has finished and closed the GZIP stream, so the trailer is
            // included; flushing a ByteArrayOutputStream afterwards does not change the bytes
            // returned.
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            CloseUtils.closeQuietly(out);
            CloseUtils.closeQuietly(in);
        }
    }

    private static void gzipWrite(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipOut = null;
        try {
            gzipOut = new GZIPOutputStream(out);
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer, 0, 1024)) != -1) {
                gzipOut.write(buffer, 0, count);
            }
            // finish() writes the GZIP trailer; without it, the output would be incomplete and
            // decompression would fail.
            gzipOut.finish();
            gzipOut.flush();
        } finally {
            CloseUtils.closeQuietly(gzipOut);
        }
    }

    /** 加密 */
    public static byte[] encrypt(byte[] seed, byte[] plainText) {
        return cipher(seed, plainText, 1);
    }

    private static void gzipRead(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gzipIn = null;
        try {
            gzipIn = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int count;
            // Corrupt, empty or non-GZIP input makes the GZIPInputStream constructor or read throw
            // an IOException, which reaches the caller after the stream is closed.
            while ((count = gzipIn.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            CloseUtils.closeQuietly(gzipIn);
        }
    }

    /** 解密 */
    public static byte[] decrypt(String seed, byte[] encrypted) {
        // seed must be non-null, otherwise getBytes throws here, outside cipher's catch.
        return cipher(seed.getBytes(UTF_8), encrypted, 2);
    }

    /** gzip 解压 */
    public static byte[] gzipDecompress(byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            gzipRead(in, out);
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            CloseUtils.closeQuietly(out);
            CloseUtils.closeQuietly(in);
        }
    }
}
