/*
 * Maps a TKResultInfo's status text, error code, error reason and total count to and from a
 * JSONObject. The public JsonParser methods cast the model and delegate to private static helpers.
 * Parsing overwrites all four fields from the given object. Serialising writes only fields that
 * differ from their empty defaults, so a model parsed from an object lacking every key serialises
 * to an empty JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TKResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ErrorInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseErrorInfo((TKResultInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toErrorInfoJson(((TKResultInfo) model), jSONObject);
    }

    private static void parseErrorInfo(TKResultInfo tKResultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tKResultInfo.status = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 71));
        // Comparing against the text of JSONObject.NULL turns a JSON null into an empty string,
        // which the writer then omits.
        if (JSONObject.NULL.toString().equals(tKResultInfo.status)) {
            tKResultInfo.status = "";
        }
        tKResultInfo.errorCode = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 59));
        tKResultInfo.errorReason = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(tKResultInfo.errorReason)) {
            tKResultInfo.errorReason = "";
        }
        tKResultInfo.total = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 86));
    }

    private static JSONObject toErrorInfoJson(TKResultInfo tKResultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so a status of "" and a null
        // status both leave the key absent.
        if (tKResultInfo.status != null && !tKResultInfo.status.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), tKResultInfo.status);
        }
        // An errorCode of 0 cannot be told apart from a missing code and is never emitted, while a
        // code of -1 would be written.
        if (tKResultInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 0), tKResultInfo.errorCode);
        }
        if (tKResultInfo.errorReason != null && !tKResultInfo.errorReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 116), tKResultInfo.errorReason);
        }
        if (tKResultInfo.total != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 232), tKResultInfo.total);
        }
        return jSONObject;
    }
}
