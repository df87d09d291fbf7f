/*
 * Moves a TachikomaState, an integer state plus an enabled flag, between the model and a
 * JSONObject. parseJson and toJson cast the model and hand off to static helpers. A null JSON is
 * ignored on read and replaced by a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readStateFields((TachikomaState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeStateFields((TachikomaState) model, json);
    }

    private static void readStateFields(TachikomaState state, JSONObject json) {
        if (json != null) {
            // A missing state reads as 0, and a missing or non-boolean enabled value reads as
            // false.
            state.state = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 55));
            state.enabled = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 89));
        }
    }

    private static JSONObject writeStateFields(TachikomaState state, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero state and a false flag are left out, and both read back as those same defaults.
        if (state.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 49), state.state);
        }
        if (state.enabled) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 126), state.enabled);
        }
        return json;
    }
}
