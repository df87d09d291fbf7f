/*
 * Maps AdMatrixInfo.RotateInfo to and from JSON: title, subTitle, an enable flag and four nested
 * models. The nested models are a DownloadTexts and three RotateDegreeInfo stored as x, y and z.
 * Parsing builds each nested model fresh and calls its parseJson. Writing passes them to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser {

    /**
     * Returns early on null json. Otherwise every field, nested models included, is replaced.
     */
    private static void parseInfo(AdMatrixInfo.RotateInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // The text "null" that optString returns for a JSON null becomes "", matching an absent
        // key.
        info.title = json.optString(StringDecoder.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
        info.subTitle = json.optString(StringDecryptKt.decryptString(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(info.subTitle)) {
            info.subTitle = "";
        }
        // New nested objects are created on each parse. Each receives optJSONObject's result,
        // which is null when its key is missing or not an object.
        info.downloadTexts = new AdMatrixInfo.DownloadTexts();
        info.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 248)));
        info.x = new AdMatrixInfo.RotateDegreeInfo();
        info.x.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 114)));
        info.y = new AdMatrixInfo.RotateDegreeInfo();
        info.y.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 11)));
        info.z = new AdMatrixInfo.RotateDegreeInfo();
        info.z.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 220)));
        // optBoolean gives false for an absent key. toJsonInfo writes enable only when true, so
        // false and missing are equivalent.
        info.enable = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 88));
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdMatrixInfo.RotateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonInfo((AdMatrixInfo.RotateInfo) model, json);
    }

    private static JSONObject toJsonInfo(AdMatrixInfo.RotateInfo infomodel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (infomodel.title != null && !infomodel.title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 64), infomodel.title);
        }
        if (infomodel.subTitle != null && !infomodel.subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 133), infomodel.subTitle);
        }
        // Unlike the scalar fields, the four nested models are handed to putModel with no
        // emptiness check here.
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 97), infomodel.downloadTexts);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 233), infomodel.x);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 46), infomodel.y);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 148), infomodel.z);
        if (infomodel.enable) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 191), infomodel.enable);
        }
        return json;
    }
}
