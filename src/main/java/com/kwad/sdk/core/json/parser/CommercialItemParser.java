/*
 * Converts CommercialItem, a pair of name and value strings, to and from JSON, with parseJson and
 * toJson casting the JsonModel and delegating to readFrom and writeTo. Strings read as JSON null
 * become empty. writeTo leaves out any field that is null or empty, so reading an omitted field
 * back gives the same empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.commercial.adreport.CommercialItem;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import org.json.JSONObject;

public final class CommercialItemParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((CommercialItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((CommercialItem) jsonModel, jSONObject);
    }

    private static void readFrom(CommercialItem commercialItem, JSONObject jSONObject) {
        // A null source leaves both fields as they were.
        if (jSONObject != null) {
            commercialItem.itemName = jSONObject.optString(StringDecoder.decode(new byte[0], 185));
            // optString yields "null" for JSON null values
            if (JSONObject.NULL.toString().equals(commercialItem.itemName)) {
                commercialItem.itemName = "";
            }
            // The value gets the same JSON-null-to-empty reset as the name.
            commercialItem.itemValue = jSONObject.optString(StringDecoder.decode(new byte[0], 100));
            if (JSONObject.NULL.toString().equals(commercialItem.itemValue)) {
                commercialItem.itemValue = "";
            }
        }
    }

    private static JSONObject writeTo(CommercialItem commercialItem, JSONObject jSONObject) {
        // Writes into the caller's object when given, else into a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialItem.itemName;
        // For example, itemName "" is skipped and "x" is written.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 185), commercialItem.itemName);
        }
        String itemValue = commercialItem.itemValue;
        // Null or empty values are omitted, just like the name.
        if (!(itemValue == null || itemValue.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 208), commercialItem.itemValue);
        }
        return jSONObject;
    }
}
