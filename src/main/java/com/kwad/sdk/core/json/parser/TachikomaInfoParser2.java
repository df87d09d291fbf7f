/*
 * Moves a TachikomaCallInfo to and from JSON: two boolean flags, an int showTime and a long
 * startTime. parseJson and toJson cast the generic model and pass it to private static helpers.
 * Reading takes the opt* defaults, false or 0, for absent keys. Writing emits a flag only when it
 * is true and a number only when it is non-zero, so default values never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.TachikomaInfoParser2.parseFields((TachikomaCallInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.TachikomaInfoParser2.writeFields((TachikomaCallInfo) model, json);
    }

    private static void parseFields(TachikomaCallInfo tachikomaCallInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false when the key is absent, so a missing flag and an explicit false
        // read the same.
        tachikomaCallInfo.callbackFlag = json.optBoolean(StringDecoder.decode(new byte[]{}, 158));
        tachikomaCallInfo.resultFlag = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 14));
        // showTime is read with optInt and startTime with optLong, so only startTime keeps values
        // beyond int range.
        tachikomaCallInfo.showTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 76));
        tachikomaCallInfo.startTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 164));
    }

    private static JSONObject writeFields(TachikomaCallInfo tachikomaCallInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // False flags are omitted, e.g. callbackFlag false and resultFlag true writes only the
        // resultFlag key, and parsing back gives false through optBoolean's default.
        if (tachikomaCallInfo.callbackFlag) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 239), tachikomaCallInfo.callbackFlag);
        }
        if (tachikomaCallInfo.resultFlag) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 179), tachikomaCallInfo.resultFlag);
        }
        // Zero times are treated as unset and skipped, which the reader's 0 default restores.
        if (tachikomaCallInfo.showTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 87), tachikomaCallInfo.showTime);
        }
        if (tachikomaCallInfo.startTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 197), tachikomaCallInfo.startTime);
        }
        return json;
    }
}
