/*
 * Copies a status number and an enabled flag between a DrawStatus model and a JSONObject through
 * the JsonParser contract. parseJson and toJson only cast the generic model and hand it to a
 * private static helper, so passing any other JsonModel type throws a ClassCastException. Reading
 * takes the org.json defaults of 0 and false for absent keys. Writing skips fields that hold those
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.view.model.DrawStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DrawStatusJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseDrawStatus((DrawStatus) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toDrawStatusJson(((DrawStatus) model), jSONObject);
    }

    private static void parseDrawStatus(DrawStatus drawStatus, JSONObject jSONObject) {
        // A null source leaves the model untouched rather than resetting its fields.
        if (jSONObject == null) {
            return;
        }
        drawStatus.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 45));
        drawStatus.enabled = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 163));
    }

    private static JSONObject toDrawStatusJson(DrawStatus drawStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Without a target a fresh object is created, so callers may pass null and use the
            // return value.
            jSONObject = new JSONObject();
        }
        // Zero and false count as unset and are left out; for example, status 3 with enabled false
        // yields a single entry.
        if (drawStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 250), drawStatus.status);
        }
        if (drawStatus.enabled) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 226), drawStatus.enabled);
        }
        return jSONObject;
    }
}
