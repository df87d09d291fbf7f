/*
 * Copies fields between a ReportData model and a JSONObject in both directions. parseJson reads a
 * long switch, a list of strings, three lists of nested models, a long count and a double rate,
 * and toJson writes them back. Each nested element is created empty and then fills itself through
 * its own parseJson, so this adapter only walks the outer object and its arrays. Zero-valued
 * scalars are left out on output while the four lists are always written, so a parse followed by
 * toJson can produce fewer keys than the input had.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.ReportData;
import com.kwad.sdk.reflect.ItemListInfo;
import com.kwad.sdk.reflect.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.cipher.util.DecryptUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FuncConfigAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel reportData, JSONObject jSONObject) {
        // The cast runs before the null check, so passing any model other than ReportData throws
        // ClassCastException even when the JSON is null.
        ReportData reportData2 = (ReportData) reportData;
        // On null input the model is left untouched, including its lists, which keep whatever they
        // held before.
        if (jSONObject == null) {
            return;
        }
        reportData2.funcSwitch = jSONObject.optLong(StringDecoder.decode(new byte[0], 88));
        // Each list is replaced rather than appended to, so a missing or non-array key still
        // leaves an empty list instead of stale or null contents.
        reportData2.names = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(DecryptUtils.decryptString(new byte[0], 252));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // The cast assumes every element is a string; a number, or a JSON null (which opt
                // returns as JSONObject.NULL), throws ClassCastException here.
                reportData2.names.add((String) optJSONArray.opt(i));
            }
        }
        reportData2.reportEntries = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 151));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ReportData.ReportEntry reportEntry = new ReportData.ReportEntry();
                // optJSONObject gives null for an element that is not an object; the entry is
                // still created and added, so the list length always equals the array length.
                reportEntry.parseJson(optJSONArray2.optJSONObject(i2));
                reportData2.reportEntries.add(reportEntry);
            }
        }
        reportData2.byteCount = jSONObject.optLong(StringDecoder.decode(new byte[0], 74));
        // optDouble returns NaN for a missing or unparsable key, unlike optLong, which returns 0.
        reportData2.sampleRate = jSONObject.optDouble(StringDecoder.decode(new byte[0], 1));
        reportData2.bindings = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(DecryptUtils.decryptString(new byte[0], 128));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                ReflectBinding reflectBinding = new ReflectBinding();
                reflectBinding.parseJson(optJSONArray3.optJSONObject(i3));
                reportData2.bindings.add(reflectBinding);
            }
        }
        reportData2.itemLists = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 101));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                ItemListInfo itemListInfo = new ItemListInfo();
                itemListInfo.parseJson(optJSONArray4.optJSONObject(i4));
                reportData2.itemLists.add(itemListInfo);
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel reportData, JSONObject jSONObject) {
        ReportData reportData2 = (ReportData) reportData;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and omitted, matching the 0 that optLong returns for a missing
        // key on the read side.
        if (reportData2.funcSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 245), reportData2.funcSwitch);
        }
        JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 205), reportData2.names);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 188), reportData2.reportEntries);
        if (reportData2.byteCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 180), reportData2.byteCount);
        }
        // A NaN rate from a missing key is not equal to 0.0, so it passes this check and is handed
        // to putValue.
        if (reportData2.sampleRate != 0.0d) {
            JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 116), reportData2.sampleRate);
        }
        JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 64), reportData2.bindings);
        JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 136), reportData2.itemLists);
        return jSONObject;
    }
}
