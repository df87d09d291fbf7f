/*
 * Builds a request signature by joining the URL path, the query with its pieces sorted, and the
 * body with fixed separators, then signing that string through KWEGIDDFP.doSign using the app
 * Context. addSignature writes the result into the supplied map under a fixed key. A missing
 * context, empty data or an error thrown by the signer gives an empty signature rather than an
 * exception.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.text.decode.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.crypto.text.StringDecryptKt;

/**
 * 请求签名工具类。
 */
public final class RequestSigner {

    private static String buildSignSource(String url, String body) {
        Uri uri = Uri.parse(url);
        // String concatenation turns a null path or body into the text "null".
        return uri.getPath() + StringDecoder.decode(new byte[]{}, 85) + sortQuery(uri.getQuery())
                + StringDecryptKt.decryptString(new byte[]{}, 22) + body;
    }

    /**
     * 生成并添加签名
     *
     * @param url             请求地址
     * @param signatureOutput 输出的 Map，会把签名写入
     * @param body            body 数据
     */
    public static void addSignature(String url, Map<String, String> signatureOutput, String body) {
        String sign = sign(buildSignSource(url, body));
        signatureOutput.put(StringDecoder.decode(new byte[]{}, 239), sign);
    }

    /**
     * 对 url query 的各段排序后重新拼接
     */
    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            // A null or empty query becomes "", so a missing query adds nothing between the
            // separators.
            return emptyIfNull(query);
        }

        // Sorting the split pieces as whole strings makes the signed text independent of their
        // order in the URL, so two URLs listing the same pieces in a different order sign alike.
        String[] pairs = query.split(StringDecryptKt.decryptString(new byte[]{}, 139));
        Arrays.sort(pairs);

        return TextUtils.join(StringDecoder.decode(new byte[]{}, 194), pairs);
    }

    /**
     * 生成签名
     *
     * @param data    待签名数据
     */
    private static String sign(String data) {
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        if (context == null || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            return emptyIfNull(KWEGIDDFP.doSign(context, data));
        } catch (Throwable t) {
            // The error is reported and swallowed, and the empty signature below is returned
            // instead.
            ServiceProvider.reportSdkCaughtException(t);
        }

        return "";
    }

    /**
     * 将 null 字符串转为空字符串
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
