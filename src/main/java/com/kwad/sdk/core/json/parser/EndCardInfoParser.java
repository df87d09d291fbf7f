/*
 * Converts an AdMatrixInfo.EndCardInfo's card show play count and card type to and from a
 * JSONObject, using keys decoded at run time. parseJson and toJson cast the model and call static
 * helpers that share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class EndCardInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel endCardInfo, org.json.JSONObject endCardInfoJSONObject) {
        parseFields((AdMatrixInfo.EndCardInfo) endCardInfo, endCardInfoJSONObject);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel endCardInfo, org.json.JSONObject endCardInfoJSONObject) {
        return toFields((AdMatrixInfo.EndCardInfo) endCardInfo, endCardInfoJSONObject);
    }

    private static void parseFields(AdMatrixInfo.EndCardInfo endCardInfo, org.json.JSONObject endCardInfoJSONObject) {
        if (endCardInfoJSONObject == null) {
            return;
        }

        // Both fields are ints. A missing or non-numeric key sets them to 0, so a count of 0 and
        // an absent key cannot be told apart.
        endCardInfo.cardShowPlayCount = endCardInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 162));
        endCardInfo.cardType = endCardInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 174));
    }

    /**
     * Fills the caller's object if one is passed, otherwise a new one, and returns it.
     */
    private static org.json.JSONObject toFields(AdMatrixInfo.EndCardInfo endCardInfo, org.json.JSONObject endCardInfoJSONObject) {
        if (endCardInfoJSONObject == null) {
            endCardInfoJSONObject = new org.json.JSONObject();
        }

        // Each field is written only when it is non-zero. For example, cardShowPlayCount 3 with
        // cardType 0 produces an object with just the first key, and parsing it back restores
        // cardType as 0.
        if (endCardInfo.cardShowPlayCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(endCardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 198), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(endCardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 237), endCardInfo.cardType);
        }
        return endCardInfoJSONObject;
    }
}
