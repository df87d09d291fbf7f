/*
 * Converts the integer page and string identity of a URLPackage to and from a JSONObject, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class UrlPackageAdapter implements JsonParser {
    @Override
    public void parseJson(JsonModel urlPackage, JSONObject jsonObject) {
        UrlPackageAdapter.readFields((URLPackage) urlPackage, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel urlPackage, JSONObject jsonObject) {
        return UrlPackageAdapter.writeFields((URLPackage) urlPackage, jsonObject);
    }

    private static void readFields(URLPackage urlPackage, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt makes a missing page 0 and optString makes a missing identity an empty string, so
        // identity is never null after reading.
        urlPackage.page = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 3));
        urlPackage.identity = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 51));
        // optString yields the text "null" for an explicit JSON null
        if (JSONObject.NULL.toString().equals(urlPackage.identity)) {
            urlPackage.identity = "";
        }
    }

    private static JSONObject writeFields(URLPackage urlPackage, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Page 0 and a null or empty identity are omitted. For example, page 2 with an empty
        // identity writes only the page key.
        if (urlPackage.page != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 139), urlPackage.page);
        }
        if (urlPackage.identity != null && !urlPackage.identity.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), urlPackage.identity);
        }
        // Returns the caller's object when one was given, otherwise the new one created above.
        return jsonObject;
    }
}
