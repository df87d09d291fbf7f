/*
 * Converts ThirdPartyUserInfo between JSON and the model: parseJson reads the id, nickname and
 * interest strings and the age and gender ints, and toJson writes back only the fields that hold a
 * value. Both entry points cast the JsonModel and pass it to a private static helper. toJson fills
 * the given object in place, or a new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ThirdPartyInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseThirdPartyFields((ThirdPartyUserInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildThirdPartyJson((ThirdPartyUserInfo) model, jsonObject);
    }

    private static void parseThirdPartyFields(ThirdPartyUserInfo instance, JSONObject json) {
        if (json == null) return;

        instance.thirdUserId = json.optString(StringDecoder.decryptString(new byte[]{}, 102));
        // optString yields the text "null" for a JSON null value, so that text, and a literal
        // "null" string, is turned into an empty string.
        if (JSONObject.NULL.toString().equals(instance.thirdUserId)) {
            instance.thirdUserId = "";
        }
        
        instance.thirdNickname = json.optString(StringDecoder.decryptString(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(instance.thirdNickname)) {
            instance.thirdNickname = "";
        }
        
        // optInt gives 0 when the key is absent or not numeric, and toJson then treats 0 as unset.
        instance.thirdAge = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 102));
        instance.thirdGender = json.optInt(StringDecoder.decryptString(new byte[]{}, 154));
        instance.thirdInterest = json.optString(StringDecryptKt.decryptString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(instance.thirdInterest)) {
            instance.thirdInterest = "";
        }
    }

    private static JSONObject buildThirdPartyJson(ThirdPartyUserInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null or empty strings and zero ints are omitted, so a parse and toJson round trip drops
        // them; for example, thirdAge 0 produces no age entry.
        if (instance.thirdUserId != null && !instance.thirdUserId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 228), instance.thirdUserId);
        }

        if (instance.thirdNickname != null && !instance.thirdNickname.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 34), instance.thirdNickname);
        }

        if (instance.thirdAge != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 43), instance.thirdAge);
        }

        if (instance.thirdGender != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 92), instance.thirdGender);
        }

        if (instance.thirdInterest != null && !instance.thirdInterest.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 38), instance.thirdInterest);
        }

        return json;
    }
}
