/*
 * Converts AdInfo.AdInsertScreenInfo to and from a JSONObject, covering the cycle-aggregation and
 * retain-window settings. The public JsonParser methods cast the model and hand off to private
 * static helpers, so a model of another type throws ClassCastException. Keys are decoded at
 * runtime. Parsing fills fields with opt defaults; writing skips most fields that sit at their
 * zero, false or empty value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InsertScreenInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInsertScreenJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model unchanged. Missing keys give 0, false or an empty string,
     * except for cycleAggregateDailyShowCount and cycleAggregateInterval, which fall back to
     * integers parsed from decoded strings.
     */
    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 131));
            adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 183), JsonHelper.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 152)).intValue());
            adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 65));
            adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 159), JsonHelper.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 214)).intValue());
            adInsertScreenInfo.autoCloseTime = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 231));
            adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 234));
            // org.json's optString returns "" for a missing key but turns an explicit JSON null
            // into its text form, which the check below catches. After a parse, retainWindowText
            // is therefore never null.
            adInsertScreenInfo.retainWindowText = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 203));
            // Treat a literal "null" text as empty
            if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
                adInsertScreenInfo.retainWindowText = "";
            }
            adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 187));
            adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 145));
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it. Zero, false
     * and empty fields are skipped because a parse restores them as defaults.
     * cycleAggregateDailyShowCount and cycleAggregateInterval are always written, since their
     * parse defaults are non-zero fallbacks. For example, an interval of 0 written out reads back
     * as 0, whereas if the key were omitted it would read back as the fallback.
     */
    private static JSONObject toInsertScreenJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 92), adInsertScreenInfo.cycleAggregateSwitch);
        }
        JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 229), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 78), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 233), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 97), adInsertScreenInfo.retainWindowStyle);
        }
        // Null or empty text is skipped, so the key is absent and a later parse gives "".
        String str = adInsertScreenInfo.retainWindowText;
        if (str != null && !str.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 104), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 24), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }
}
