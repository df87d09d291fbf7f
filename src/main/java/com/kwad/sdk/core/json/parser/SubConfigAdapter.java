/*
 * Maps an EventBody to JSON as an int count plus a list of EventEntry models, each filled by its
 * own parseJson from one array element. The entries list is rebuilt on every parse and written on
 * every toJson, while the count is written only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.event.EventBody;
import com.kwad.sdk.report.event.EventEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.cipher.util.DecryptUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubConfigAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel eventBody, JSONObject jSONObject) {
        EventBody eventBody2 = (EventBody) eventBody;
        if (jSONObject == null) {
            return;
        }
        // The count is stored exactly as read and is never checked against the number of entries
        // parsed below.
        eventBody2.count = jSONObject.optInt(StringDecoder.decode(new byte[0], 116));
        eventBody2.entries = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(DecryptUtils.decryptString(new byte[0], 250));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // A non-object element gives null from optJSONObject, yet an entry is still
                // appended for it, keeping the list length equal to the array length.
                EventEntry eventEntry = new EventEntry();
                eventEntry.parseJson(optJSONArray.optJSONObject(i));
                eventBody2.entries.add(eventEntry);
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel eventBody, JSONObject jSONObject) {
        EventBody eventBody2 = (EventBody) eventBody;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (eventBody2.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 105), eventBody2.count);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 15), eventBody2.entries);
        return jSONObject;
    }
}
