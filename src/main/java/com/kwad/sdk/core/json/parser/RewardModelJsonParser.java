/*
 * Maps the openInPresenter flag of LaunchPageHandler.LaunchParams to and from a JSONObject. It
 * reads the flag with optBoolean and writes it only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.LaunchPageHandler.LaunchParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        LaunchParams launchParams = (LaunchParams)jsonModel;
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing, so absence reads as false.
        launchParams.openInPresenter = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 222));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        LaunchParams launchParams = (LaunchParams)jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // false is the default and is never written; a jsonObject passed in is changed and
        // returned, otherwise a fresh one is.
        if (launchParams.openInPresenter) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 245), launchParams.openInPresenter);
        }
        return jsonObject;
    }
}
