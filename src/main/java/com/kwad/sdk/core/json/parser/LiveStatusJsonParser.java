/*
 * Maps the two integer display settings of LiveStatusHandler.LiveStatus, a status and a style,
 * between the model and JSON. In both directions 0 stands for "not set".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LiveStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        LiveStatusHandler.LiveStatus liveStatus = (LiveStatusHandler.LiveStatus) jsonModel;
        // Leaving early keeps whatever values the model held before the call.
        if (jSONObject == null) {
            return;
        }
        // Both reads use optInt, so absent or non-numeric entries become 0, and a value such as
        // 2.7 is truncated to 2.
        liveStatus.showLiveStatus = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 131));
        liveStatus.showLiveStyle = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 113));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        LiveStatusHandler.LiveStatus liveStatus = (LiveStatusHandler.LiveStatus) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written independently, so the result can hold either key, both keys or
        // neither.
        if (liveStatus.showLiveStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 201), liveStatus.showLiveStatus);
        }
        if (liveStatus.showLiveStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), liveStatus.showLiveStyle);
        }
        return jSONObject;
    }
}
