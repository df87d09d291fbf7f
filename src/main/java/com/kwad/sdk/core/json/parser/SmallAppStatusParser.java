/*
 * Converts a SmallAppStatus between the model and a JSONObject: one int status code plus six
 * string fields (url, detail, message, extra, payload, remark). parseJson and toJson only cast the
 * model and forward to private static helpers. Each string is read with optString and then
 * normalised so that both a missing key and a JSON null end up as "". Writing skips a zero status
 * and any null or empty string, which keeps the output minimal and still round-trips through the
 * reader. The order of the steps has no effect, because each key is set independently.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SmallAppStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.SmallAppStatusParser.parseFields((SmallAppStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.SmallAppStatusParser.writeFields((SmallAppStatus) model, json);
    }

    private static void parseFields(SmallAppStatus smallAppStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so an absent status and an
        // explicit 0 look the same to the caller.
        smallAppStatus.status = json.optInt(StringDecoder.decode(new byte[]{}, 237));
        smallAppStatus.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 48));
        // The same null-to-empty step follows each string field, because optString reports a JSON
        // null as the text "null".
        if (JSONObject.NULL.toString().equals(smallAppStatus.url)) {
            smallAppStatus.url = "";
        }
        smallAppStatus.detail = json.optString(StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(smallAppStatus.detail)) {
            smallAppStatus.detail = "";
        }
        smallAppStatus.message = json.optString(StringDecryptKt.decryptString(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(smallAppStatus.message)) {
            smallAppStatus.message = "";
        }
        smallAppStatus.extra = json.optString(StringDecryptKt.decryptString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(smallAppStatus.extra)) {
            smallAppStatus.extra = "";
        }
        smallAppStatus.payload = json.optString(StringDecryptKt.decryptString(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(smallAppStatus.payload)) {
            smallAppStatus.payload = "";
        }
        smallAppStatus.remark = json.optString(StringDecoder.decode(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(smallAppStatus.remark)) {
            smallAppStatus.remark = "";
        }
    }

    private static JSONObject writeFields(SmallAppStatus smallAppStatus, JSONObject json) {
        if (json == null) {
            // Keys are merged into a caller-supplied object when one is given; a null target
            // starts an empty one.
            json = new JSONObject();
        }
        // A status of 0 is left out entirely, e.g. status 0 with url "a" writes only the url key,
        // and parsing that back yields status 0 through optInt's default.
        if (smallAppStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), smallAppStatus.status);
        }
        String url = smallAppStatus.url;
        // Empty strings are omitted as well, matching the reader's habit of turning absent keys
        // into "".
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), smallAppStatus.url);
        }
        String detail = smallAppStatus.detail;
        if (detail != null && !detail.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 145), smallAppStatus.detail);
        }
        String message = smallAppStatus.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), smallAppStatus.message);
        }
        String extra = smallAppStatus.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), smallAppStatus.extra);
        }
        String payload = smallAppStatus.payload;
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), smallAppStatus.payload);
        }
        String remark = smallAppStatus.remark;
        if (remark != null && !remark.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 4), smallAppStatus.remark);
        }
        return json;
    }
}
