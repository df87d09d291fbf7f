/*
 * Converts a ComponentInfo model to and from a JSONObject, taking each JSON key from a
 * decryptString call at run time. parseJson and toJson just cast the model and delegate to the
 * private readFields and writeFields helpers, which keep no state of their own. Reading assigns
 * every field, with absent keys giving zero or empty text, while writing omits zero and empty
 * fields except longValue3.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commerciallog.ComponentInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ComponentInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ComponentInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ComponentInfo) jsonModel, jSONObject);
    }

    private static void readFields(ComponentInfo componentInfo, JSONObject jSONObject) {
        // A null source returns early, so the model keeps whatever values it already held.
        if (jSONObject == null) {
            return;
        }
        componentInfo.stringValue1 = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 114));
        // optString yields the text "null" for a JSON null; treat it as empty
        if (JSONObject.NULL.toString().equals(componentInfo.stringValue1)) {
            componentInfo.stringValue1 = "";
        }
        // optLong yields 0 for a missing or non-numeric value, so an absent key and an explicit 0
        // end up alike.
        componentInfo.longValue1 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 120));
        componentInfo.longValue2 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 225));
        // This long alone has a non-zero fallback: a missing key takes the value
        // JsonUtils.parseLong gives for a decoded string.
        componentInfo.longValue3 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 255),
                JsonUtils.parseLong(StringDecoder.decryptString(new byte[]{}, 176)).longValue());
        componentInfo.stringValue2 = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(componentInfo.stringValue2)) {
            componentInfo.stringValue2 = "";
        }
    }

    private static JSONObject writeFields(ComponentInfo componentInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = componentInfo.stringValue1;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 85), componentInfo.stringValue1);
        }
        if (componentInfo.longValue1 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 237), componentInfo.longValue1);
        }
        if (componentInfo.longValue2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 113), componentInfo.longValue2);
        }
        // No zero check here, so this key is present in every result even when longValue3 is 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 18), componentInfo.longValue3);
        String str2 = componentInfo.stringValue2;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 131), componentInfo.stringValue2);
        }
        return jSONObject;
    }
}
