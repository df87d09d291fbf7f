/*
 * Implements request security by passing signing to RequestSigner and converting bodies to and
 * from transport form. encrypt gzips the text, encrypts it with a key from KeyUtils and encodes it
 * through CodecProvider; getResponseData runs the reverse chain. On any exception, both return
 * their input unchanged. fillHeaders adds two headers, one of which holds the package name plus
 * its suffix.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.KeyUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.text.decode.StringDecoder;

import java.util.Map;

import app.crypto.text.StringDecryptKt;

/**
 * 请求安全实现：签名、请求加密与响应解密。
 */
public final class RequestEncryptor implements RequestSecurity {

    /**
     * Stored only once non-empty; the empty string returned when no Context is available is not
     * cached, so a later call tries again.
     */
    private static String cachedPackageKey;

    private static String getPackageKey() {
        if (!TextUtils.isEmpty(cachedPackageKey)) return cachedPackageKey;
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        if (context == null) return "";
        return cachedPackageKey = context.getPackageName() + PackageUtils.getPackageSuffix(context);
    }

    @Override
    public final void report(String url, Map<String, String> headers, String body) {
        RequestSigner.addSignature(url, headers, body);
    }

    @Override
    public final String encrypt(String plainText) {
        try {
            String appId = KeyUtils.getKey(0);
            // getBytes() with no argument uses the platform default charset.
            byte[] compressed = CipherUtils.gzipCompress(plainText.getBytes());
            byte[] encrypted = CipherUtils.encrypt(appId.getBytes(StringDecryptKt.decryptString(new byte[]{}, 76)), compressed);
            return new String(CodecProvider.getEncoder().encode(encrypted), StringDecoder.decode(new byte[]{}, 147));
        } catch (Exception e) {
            // On failure the caller gets the plain text back and cannot tell from the result alone
            // that it was not encrypted.
            return plainText;
        }
    }

    @Override
    public final void fillHeaders(@NonNull Map<String, String> headers) {
        headers.put(StringDecoder.decode(new byte[]{}, 217), getPackageKey());
        headers.put(StringDecryptKt.decryptString(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 102));
    }

    @Override
    public final String getResponseData(String originData) {
        try {
            String appId = KeyUtils.getKey(0);
            byte[] raw = CodecProvider.getDecoder().decode(originData.getBytes());
            // A wrong key or bad data makes decrypt return an empty array; gzipDecompress then
            // throws, and the catch returns originData as it was.
            byte[] decrypted = CipherUtils.decrypt(appId, raw);
            byte[] decompressed = CipherUtils.gzipDecompress(decrypted);
            return new String(decompressed, StringDecoder.decode(new byte[]{}, 11));
        } catch (Exception e) {
            return originData;
        }
    }
}
