/*
 * Converts the single packageName field of a PackageInfo between a JSONObject and the model, using
 * the same cast-and-delegate JsonParser pattern as the other parsers in this package. A missing
 * key or a JSON null parses to an empty string, and an empty packageName is left out when
 * serializing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AppPackageInfoParser implements JsonParser {

    /**
     * With null input the method returns without touching packageName.
     */
    private static void parseJson(final PackageInfo packageInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        packageInfo.packageName = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 42));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    /**
     * The object passed in is reused and returned when it is non-null, so the entry is added
     * alongside its existing keys.
     */
    private static JSONObject toJson(final PackageInfo packageInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // The null check comes first so equals is never called on a null packageName.
        if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 149), packageInfo.packageName);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        parseJson((PackageInfo)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((PackageInfo)json, object);
    }

}
