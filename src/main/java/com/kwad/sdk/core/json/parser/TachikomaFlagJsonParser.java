/*
 * Reads and writes the single enabled flag of TachikomaVideoConfig. Parsing uses optBoolean, which
 * treats a missing or uncoercible key as false, and serialising writes the key only when the flag
 * is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaVideoConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTachikomaFlagFields((TachikomaVideoConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toTachikomaFlagJson((TachikomaVideoConfig) model, json);
    }

    private static void parseTachikomaFlagFields(TachikomaVideoConfig tachikomaVideoConfig, JSONObject json) {
        // A null object leaves enabled unchanged instead of resetting it.
        if (json == null) {
            return;
        }
        tachikomaVideoConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 202));
    }

    private static JSONObject toTachikomaFlagJson(TachikomaVideoConfig tachikomaVideoConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A false flag produces no key, which reads back as false.
        if (tachikomaVideoConfig.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 188), tachikomaVideoConfig.enabled);
        }
        return json;
    }
}
