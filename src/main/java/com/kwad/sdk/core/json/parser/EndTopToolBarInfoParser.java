/*
 * Reads and writes the two strings of an end-of-play top toolbar entry, a call-button description
 * and a reward icon URL, for AdStyleInfo.PlayEndInfo.EndTopToolBarInfo. parseJson and toJson cast
 * the generic model and hand it to readFields or writeFields, which get their keys from decoder
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonParser {
    /**
     * Returns early on null, leaving both fields as they were. Otherwise both are assigned, and a
     * missing key gives "".
     */
    private static void readFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 142));
        // Maps the "null" text that optString returns for a JSON null back to "".
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    /**
     * Adds only non-null, non-empty strings to the given or new object, so a toolbar with no
     * description and no icon becomes {}.
     */
    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = endTopToolBarInfo.callButtonDescription;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 15), endTopToolBarInfo.callButtonDescription);
        }
        String str2 = endTopToolBarInfo.rewardIconUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 52), endTopToolBarInfo.rewardIconUrl);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, jSONObject);
    }
}
