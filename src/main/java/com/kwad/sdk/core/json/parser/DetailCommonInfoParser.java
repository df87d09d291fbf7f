/*
 * Converts three integer settings of a DetailCommonInfo to and from a JSONObject. The overridden
 * methods cast the generic model to this nested type and call private static helpers that use
 * optInt for reading and skip zero values when writing. Keys are produced by decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DetailCommonInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo)jsonModel, jsonObject);
    }

    /**
     * With a null object nothing changes. Otherwise each of the three ints is overwritten, and a
     * missing or non-numeric key gives 0.
     */
    private static void parseFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 108));
        detailCommonInfo.rewardFullClickSwitch = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 46));
        detailCommonInfo.rewardInteractionType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 55));
    }

    /**
     * Writes into the supplied object, or a new one when null, and returns it.
     */
    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset for all three fields and is not written. Because absent keys parse
        // back as 0, a round trip keeps the value, e.g. rewardInteractionType 0 stays 0.
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 204), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 254), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 141), detailCommonInfo.rewardInteractionType);
        }
        return jsonObject;
    }
}
