/*
 * Reads and writes the shared fields of a CommercialBaseModel (ids, template data, error details
 * and several integer type codes) against a JSONObject. parseJson overwrites each field with
 * optLong, optInt or optString results and turns a JSON null string into an empty string. toJson
 * mirrors it, emitting a key only for non-zero numbers and non-empty strings. The two methods
 * share no state beyond the model passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialBaseModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The model must be a CommercialBaseModel, or the cast throws ClassCastException.
        CommercialBaseModel commercialBaseModel = (CommercialBaseModel) jsonModel;
        // With a null object nothing is touched; otherwise every field below is reassigned, and
        // missing numeric keys become 0.
        if (jSONObject != null) {
            commercialBaseModel.creativeId = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 32));
            commercialBaseModel.llsid = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 21));
            commercialBaseModel.posId = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 98));
            commercialBaseModel.templateId = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 219));
            // optString returns the text "null" for a JSON null value, the same as
            // JSONObject.NULL.toString(), so this maps it to an empty string; a real string "null"
            // is emptied too. A null value in the input therefore leaves the field as "" rather
            // than "null".
            if (JSONObject.NULL.toString().equals(commercialBaseModel.templateId)) {
                commercialBaseModel.templateId = "";
            }
            // Same null-to-empty rule as the template id; a missing key already gives an empty
            // string from optString.
            commercialBaseModel.templateVersion = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 115));
            if (JSONObject.NULL.toString().equals(commercialBaseModel.templateVersion)) {
                commercialBaseModel.templateVersion = "";
            }
            commercialBaseModel.tkPublishType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 51));
            commercialBaseModel.errorCode = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 109));
            // errorMsg gets the same treatment, so after a parse none of the three string fields
            // is null or "null".
            commercialBaseModel.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 228));
            if (JSONObject.NULL.toString().equals(commercialBaseModel.errorMsg)) {
                commercialBaseModel.errorMsg = "";
            }
            commercialBaseModel.campaignType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 125));
            commercialBaseModel.ocpcActionType = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 185));
            commercialBaseModel.industryFirstLevelId = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 44));
            commercialBaseModel.adOperationType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 67));
            commercialBaseModel.webUriSourceType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 178));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        CommercialBaseModel commercialBaseModel = (CommercialBaseModel) jsonModel;
        // Writing into a caller's object keeps its other entries; a null argument starts a fresh
        // JSONObject.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Zero ids are left out; since optLong reads a missing key as 0, parsing the output gives
        // back the same 0.
        if (commercialBaseModel.creativeId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 123), commercialBaseModel.creativeId);
        }
        if (commercialBaseModel.llsid != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 4), commercialBaseModel.llsid);
        }
        if (commercialBaseModel.posId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 47), commercialBaseModel.posId);
        }
        // Both null and empty strings are skipped, so a model whose templateId is null serialises
        // with no key and parses back as "", not null.
        if (commercialBaseModel.templateId != null && !commercialBaseModel.templateId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 109), commercialBaseModel.templateId);
        }
        if (commercialBaseModel.templateVersion != null && !commercialBaseModel.templateVersion.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 219), commercialBaseModel.templateVersion);
        }
        // Integer codes follow the zero-skip rule: tkPublishType 0 adds nothing, while
        // tkPublishType 2 adds one int entry.
        if (commercialBaseModel.tkPublishType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 54), commercialBaseModel.tkPublishType);
        }
        if (commercialBaseModel.errorCode != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 200), commercialBaseModel.errorCode);
        }
        if (commercialBaseModel.errorMsg != null && !commercialBaseModel.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 241), commercialBaseModel.errorMsg);
        }
        if (commercialBaseModel.campaignType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 252), commercialBaseModel.campaignType);
        }
        if (commercialBaseModel.ocpcActionType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 40), commercialBaseModel.ocpcActionType);
        }
        if (commercialBaseModel.industryFirstLevelId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 161), commercialBaseModel.industryFirstLevelId);
        }
        if (commercialBaseModel.adOperationType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 61), commercialBaseModel.adOperationType);
        }
        if (commercialBaseModel.webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 146), commercialBaseModel.webUriSourceType);
        }
        // Returns the same object it filled, either the argument or the new one.
        return jSONObject2;
    }
}
