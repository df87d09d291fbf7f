/*
 * Converts AdStyleInfo.PlayDetailInfo.WidgetAdInfo, made of an icon string, five download-button
 * label strings and an int type, to and from JSON. parseJson and toJson cast the JsonModel and
 * delegate to readFrom and writeTo. Reading supplies a fallback text for each label whose key is
 * missing, and turns a null icon into an empty string. Writing omits an empty icon and a zero
 * type, but always emits all five labels.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    private static void readFrom(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        // A null source returns with all fields unchanged.
        if (jSONObject != null) {
            // The icon is read without a fallback, so a missing key yields "".
            String decryptString = StringDecryptKt.decryptString(new byte[0], 39);
            widgetAdInfo.widgetAdIcon = jSONObject.optString(decryptString);
            // optString yields "null" for JSON null values
            if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
                widgetAdInfo.widgetAdIcon = "";
            }
            // Each label uses the two-argument optString, so a missing key yields the given
            // fallback text instead of an empty string.
            widgetAdInfo.downloadStartLabel = jSONObject.optString(StringDecryptKt.decryptString(new byte[0], 236), new String(StringDecoder.decode(new byte[0], 221)));
            widgetAdInfo.downloadOngoingLabel = jSONObject.optString(StringDecoder.decode(new byte[0], 62), new String(StringDecryptKt.decryptString(new byte[0], 24)));
            widgetAdInfo.downloadResumeLabel = jSONObject.optString(StringDecoder.decode(new byte[0], 19), new String(StringDecryptKt.decryptString(new byte[0], 65)));
            widgetAdInfo.installAppLabel = jSONObject.optString(StringDecoder.decode(new byte[0], 81), new String(StringDecryptKt.decryptString(new byte[0], 137)));
            widgetAdInfo.openAppLabel = jSONObject.optString(StringDecryptKt.decryptString(new byte[0], 30), new String(StringDecryptKt.decryptString(new byte[0], 249)));
            // A missing or non-numeric type reads as 0.
            widgetAdInfo.type = jSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 27));
        }
    }

    private static JSONObject writeTo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        // Adds to the caller's object if supplied, else to a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = widgetAdInfo.widgetAdIcon;
        // The icon is skipped when null or empty, matching the "" that a read of a missing key
        // produces.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 44), widgetAdInfo.widgetAdIcon);
        }
        // The five labels are written without any emptiness check, so every label value is handed
        // to putValue as it stands.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 11), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 238), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 103), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 141), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 204), widgetAdInfo.openAppLabel);
        int i = widgetAdInfo.type;
        // Zero is omitted because a missing key reads back as 0. For example, type 1 is written
        // and 0 is not.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 86), i);
        }
        return jSONObject;
    }
}
