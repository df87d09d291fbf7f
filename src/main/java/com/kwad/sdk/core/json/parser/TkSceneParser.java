/*
 * Maps the single int scene of TkSceneInfo to and from JSON via static helpers behind the
 * interface methods, which cast the model to TkSceneInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkSceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TkSceneParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((TkSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((TkSceneInfo) jsonModel, json);
    }

    private static void parseFields(TkSceneInfo tkSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric values read as 0.
        tkSceneInfo.scene = json.optInt(StringDecoder.decryptString(new byte[]{}, 128));
    }

    private static JSONObject buildJson(TkSceneInfo tkSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int scene = tkSceneInfo.scene;
        // A scene of 0 is left out, matching what parsing yields for an absent key, while a scene
        // of 3 would be written.
        if (scene != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 214), scene);
        }
        return json;
    }
}
