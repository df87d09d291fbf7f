/*
 * Converts StatusHandler.StatusParams, a single integer status, to and from a JSONObject.
 * parseJson and toJson cast the JsonModel and call the static helpers. Because a zero status is
 * never written, a status of 0 and a missing key read back as the same value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readStatus((StatusHandler.StatusParams) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeStatus((StatusHandler.StatusParams) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object leaves status unchanged. A missing or non-numeric key sets it to 0.
     */
    private static void readStatus(StatusHandler.StatusParams paramStatusParams, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramStatusParams.status = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 43));
    }

    /**
     * The target is created when null, otherwise filled in place. For example, status 3 adds one
     * entry, and status 0 returns the target unchanged.
     */
    private static JSONObject writeStatus(StatusHandler.StatusParams paramStatusParams, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        if (paramStatusParams.status != 0) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 218), paramStatusParams.status);
        }
        return localJSONObject;
    }
}
