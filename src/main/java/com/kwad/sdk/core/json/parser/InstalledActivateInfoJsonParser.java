/*
 * Maps AdMatrixInfo.InstalledActivateInfo to and from JSON through its cardSwitch flag and
 * showTime value. The public JsonParser methods cast the model and delegate to static helpers that
 * share no state. Writing skips cardSwitch when it is false and showTime when it is zero, which
 * matches the defaults optBoolean and optLong give for absent keys, so those values survive a
 * round trip without being stored.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    private static void parse(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        // Null input returns early and keeps whatever values the model already holds.
        if (jsonObject == null) {
            return;
        }
        installedActivateInfo.cardSwitch = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 215));
        // optLong gives 0 when the key is absent or its value cannot be read as a number.
        installedActivateInfo.showTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 13));
    }

    private static JSONObject serialize(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 143), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 138), installedActivateInfo.showTime);
        }
        return jsonObject;
    }
}
