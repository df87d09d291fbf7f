/*
 * Converts AdMatrixInfo.InterstitialCardInfo, which nests two child models and a closeAfterClick
 * flag, to and from JSON. Parsing builds new AdInteractionInfo and CycleAggregateInfo objects and
 * lets each one parse its own sub-object, while serialization hands them to JsonUtils.putModel.
 * Unlike the flat parsers beside it, toJson writes every field without skipping default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    private static void parse(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both children are replaced by new instances on every parse, even when their keys are
        // absent, so any earlier child state is discarded.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 86)));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 62)));
        // The fallback for a missing or unreadable flag is the decoded string passed through the
        // Boolean string constructor, which yields true only for a case-insensitive match of the
        // word true.
        interstitialCardInfo.closeAfterClick = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 111), new Boolean(StringDecoder.decode(new byte[0], 204)).booleanValue());
    }

    private static JSONObject serialize(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 251), interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 16), interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 234), interstitialCardInfo.closeAfterClick);
        return jsonObject;
    }
}
