/*
 * Maps an AppInfo model to and from a flat JSON object holding six text fields, an int version
 * code and a long size. The JsonParser methods only cast the generic model and hand it to the
 * typed private methods, so a model of any other type fails with a ClassCastException. Reading
 * overwrites every field, turning absent or unconvertible values into empty strings or zero.
 * Writing adds only the fields that differ from those defaults, into the caller's object or a
 * fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast is the only type check; the typed overload below does all the work.
        parseJson((AppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AppInfo) model, json);
    }

    /**
     * A null object leaves the model untouched; otherwise every field is overwritten, even those
     * whose key is missing.
     */
    private static void parseJson(AppInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A literal "null" text is stored as an empty string.
        model.appName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 91));
        // optString returns the text "null" for an explicit JSON null, which this comparison
        // catches; a missing key already gives an empty string.
        if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
        }
        model.pkgName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(model.pkgName)) {
            model.pkgName = "";
        }
        model.version = json.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
        }
        // optInt gives 0 when the key is missing or cannot be read as a number, and accepts a
        // numeric string such as "12".
        model.versionCode = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 131));
        // Read as a long, so sizes beyond the int range keep their value.
        model.appSize = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 206));
        model.md5 = json.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(model.md5)) {
            model.md5 = "";
        }
        model.url = json.optString(StringDecryptKt.decrypt(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.icon = json.optString(StringDecryptKt.decrypt(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(model.icon)) {
            model.icon = "";
        }
        model.extraInfo = json.optString(StringDecryptKt.decrypt(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(model.extraInfo)) {
            model.extraInfo = "";
        }
    }

    /**
     * Writes into the passed object, so keys it already holds and that are skipped here stay as
     * they were; the same object is returned, or a new one when null was passed.
     */
    private static JSONObject toJson(AppInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-empty, non-zero values are written.
        if (model.appName != null && !model.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), model.appName);
        }
        if (model.pkgName != null && !model.pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 203), model.pkgName);
        }
        if (model.version != null && !model.version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), model.version);
        }
        // A version code or size of 0 counts as unset and is left out, while negative values are
        // still written.
        if (model.versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 163), model.versionCode);
        }
        if (model.appSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 165), model.appSize);
        }
        if (model.md5 != null && !model.md5.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 127), model.md5);
        }
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), model.url);
        }
        if (model.icon != null && !model.icon.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 126), model.icon);
        }
        if (model.extraInfo != null && !model.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), model.extraInfo);
        }
        return json;
    }
}
