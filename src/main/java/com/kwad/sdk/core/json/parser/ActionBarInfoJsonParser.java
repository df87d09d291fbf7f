/*
 * Maps an ActionBarInfo model to and from a JSONObject holding three long timing fields. parseJson
 * copies the values out of the object, and toJson writes them back but leaves out any that are
 * zero, so a later parse restores them as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The model must be an ActionBarInfo; any other JsonModel makes this cast throw
        // ClassCastException.
        AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo = (AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel;
        // A null object leaves every field as it was; otherwise optLong gives 0 for a missing or
        // non-numeric key and overwrites the old value.
        if (jSONObject != null) {
            actionBarInfo.translateBtnShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 164));
            actionBarInfo.lightBtnShowTime = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 4));
            actionBarInfo.cardShowTime = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 60));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo = (AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel;
        // A supplied object is filled in place and returned, so entries it already holds stay
        // unless overwritten here.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 24), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 45), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 179), actionBarInfo.cardShowTime);
        }
        return jSONObject2;
    }
}
