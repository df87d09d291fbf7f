/*
 * Converts ReflectBinding.ParamValue to and from JSON: a value type and text, an element type with
 * a list of element texts, a field name, a class name and a list of child ParamValue entries. On
 * reading, string fields turn absent keys and JSON nulls into "", both lists are replaced with new
 * ones on every call, and each child object is parsed by calling parseJson on a new ParamValue. On
 * writing, strings are put only when non-empty, while both lists are handed to JsonUtils.putValue
 * every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.reflect.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReflectHookHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        fillFromJson((ReflectBinding.ParamValue) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((ReflectBinding.ParamValue) model, jSONObject);
    }

    private static void fillFromJson(ReflectBinding.ParamValue paramValue, JSONObject jSONObject) {
        // With null input the method returns early, so the earlier lists and strings stay as they
        // were.
        if (jSONObject == null) {
            return;
        }
        paramValue.valueType = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(paramValue.valueType)) {
            paramValue.valueType = "";
        }
        paramValue.valueText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(paramValue.valueText)) {
            paramValue.valueText = "";
        }
        paramValue.elementType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(paramValue.elementType)) {
            paramValue.elementType = "";
        }
        // elementTexts is replaced before reading, so earlier contents are dropped and a missing
        // array leaves an empty list, not null.
        paramValue.elementTexts = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 40));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each entry is cast to String, so a number or object in the array makes the cast
                // throw ClassCastException.
                paramValue.elementTexts.add((String) optJSONArray.opt(i));
            }
        }
        paramValue.fieldName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(paramValue.fieldName)) {
            paramValue.fieldName = "";
        }
        paramValue.className = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(paramValue.className)) {
            paramValue.className = "";
        }
        // children is also reset on each read, so parsing the same model twice does not add the
        // children twice.
        paramValue.children = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 45));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                // Each array element becomes its own ParamValue, filled through its own parseJson,
                // so nested children are built one level per object.
                ResponseModel responseModel = new ReflectBinding.ParamValue();
                responseModel.parseJson(optJSONArray2.optJSONObject(i2));
                ((List) paramValue.children).add(responseModel);
            }
        }
    }

    private static JSONObject toJsonObject(ReflectBinding.ParamValue paramValue, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = paramValue.valueType;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 145), paramValue.valueType);
        }
        String str2 = paramValue.valueText;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 48), paramValue.valueText);
        }
        String str3 = paramValue.elementType;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 167), paramValue.elementType);
        }
        // elementTexts is put without the empty check that the string fields get.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 28), paramValue.elementTexts);
        String str4 = paramValue.fieldName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), paramValue.fieldName);
        }
        String str5 = paramValue.className;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 181), paramValue.className);
        }
        // children is likewise written unconditionally, after all scalar fields.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 81), paramValue.children);
        return jSONObject;
    }
}
