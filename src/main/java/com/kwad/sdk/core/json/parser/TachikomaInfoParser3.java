/*
 * Maps a TachikomaInfo's single int status field to and from JSON, with parseJson and toJson
 * casting the JsonModel and delegating to readFrom and writeTo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoParser3 implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void readFrom(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        // A null source leaves status unchanged; a missing or non-numeric key gives 0.
        if (jSONObject != null) {
            tachikomaInfo.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 164));
        }
    }

    private static JSONObject writeTo(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        // Writes into the caller's object if given, else into a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = tachikomaInfo.status;
        // Status 0 is omitted, so it reads back as the optInt default. For example, 2 is written
        // and 0 is not.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 24), i);
        }
        return jSONObject;
    }
}
