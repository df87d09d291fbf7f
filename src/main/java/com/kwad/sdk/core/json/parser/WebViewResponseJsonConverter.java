/*
 * Converts a ResourceInfo to and from JSON: an int status, three strings (content encoding, MIME
 * type and URL) and a nested WebViewParams object. Both interface methods cast the model and call
 * a private helper. Reading uses optInt and optString defaults and maps the "null" text to "". The
 * nested object is read through WebViewParams.parseJson and written through
 * JsonUtils.putJsonModel. Writing keeps only non-zero and non-empty scalars and reuses the
 * caller's object when one is given.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.resource.model.ResourceInfo;
import com.kwad.sdk.core.webview.resource.model.WebViewParams;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewResponseJsonConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        applyWebViewResponseJson((ResourceInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildWebViewResponseJson((ResourceInfo) model, jsonObject);
    }

    private static void applyWebViewResponseJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing or non-numeric status reads as 0, the same value that building treats as
            // absent.
            resourceInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 13));
            resourceInfo.contentEncoding = jSONObject.optString(StringDecoder.decode(new byte[]{}, 222));
            if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
                resourceInfo.contentEncoding = "";
            }
            resourceInfo.mimeType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 21));
            if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
                resourceInfo.mimeType = "";
            }
            resourceInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 31));
            if (JSONObject.NULL.toString().equals(resourceInfo.url)) {
                resourceInfo.url = "";
            }
            // A fresh WebViewParams is assigned on each parse, so params from an earlier parse
            // never carry over, even if the nested key is missing.
            resourceInfo.params = new WebViewParams();
            resourceInfo.params.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 238)));
        }
    }

    private static JSONObject buildWebViewResponseJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is omitted, so a ResourceInfo with no status round-trips through an object
        // that lacks the key.
        if (resourceInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), resourceInfo.status);
        }
        String str = resourceInfo.contentEncoding;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 198), resourceInfo.contentEncoding);
        }
        String str2 = resourceInfo.mimeType;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 188), resourceInfo.mimeType);
        }
        String str3 = resourceInfo.url;
        // A null or empty URL is skipped, like the other strings, and parsing turns the missing
        // key back into "".
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 217), resourceInfo.url);
        }
        // The params object is passed on with no check, unlike the scalars above; how a null value
        // is handled depends on putJsonModel.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 69), resourceInfo.params);
        return jSONObject;
    }
}
