/*
 * Reads and writes the key and value strings of a KeyValue through a JSONObject, reached via the
 * JsonParser overrides, which cast the model and delegate. Parsing maps missing or JSON-null
 * entries to empty strings. Serializing skips empty ones, so a KeyValue with both fields empty
 * produces no entries at all.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValue;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class KeyValueParser implements JsonParser {

    /**
     * A null jsonObject returns early and keeps the current key and value.
     */
    private static void parseJson(final KeyValue keyValue, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing entry gives "" from optString. A JSON null gives "null", which the next check
        // replaces.
        keyValue.key = jsonObject.optString(StringDecoder.decode(new byte[]{}, 117));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(keyValue.key)) {
            keyValue.key = "";
        }
        keyValue.value = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(keyValue.value)) {
            keyValue.value = "";
        }
    }

    private static JSONObject toJson(final KeyValue keyValue, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // Each field is checked on its own. For example, key "" and value "x" produce an object
        // holding only the value entry.
        if (keyValue.key != null && !keyValue.key.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 168), keyValue.key);
        }
        if (keyValue.value != null && !keyValue.value.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 178), keyValue.value);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        // Any model that is not a KeyValue makes this cast throw ClassCastException.
        parseJson((KeyValue)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((KeyValue)json, object);
    }

}
