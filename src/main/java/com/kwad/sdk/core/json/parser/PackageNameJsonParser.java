/*
 * Reads and writes the single string field of a PackageInfoParams model. An absent key, a JSON
 * null or the text "null" all parse to "", and an empty or null value is left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PackageNameJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((PackageInfoParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((PackageInfoParams) model, json);
    }

    private static void parseFields(PackageInfoParams packageInfoParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString never returns null, and the step below turns "null" into "", so after parsing
        // any non-null object the field is a non-null string.
        packageInfoParams.packageName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(packageInfoParams.packageName)) {
            packageInfoParams.packageName = "";
        }
    }

    private static JSONObject toJsonFields(PackageInfoParams packageInfoParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Writing into the given object leaves its other keys in place, and when json is null the
        // fresh object holds only this key or nothing.
        String packageName = packageInfoParams.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 96), packageInfoParams.packageName);
        }
        return json;
    }
}
