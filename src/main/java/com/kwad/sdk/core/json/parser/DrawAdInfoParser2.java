/*
 * Copies a draw ad's status, method name, material type and URL, ad count, load, render and cost
 * times, render type, subtype and style between a DrawInfo model and a JSONObject, in both
 * directions. parseJson and toJson only cast the model and hand off to the private static
 * parseFields and toFields, which keep no state of their own. Every JSON key is produced at run
 * time by passing an empty byte array and a number to StringDecoder.decode or
 * StringDecryptKt.decryptString. Writing leaves out any field still at its zero or empty value,
 * and reading turns an absent key back into that same default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class DrawAdInfoParser2 implements JsonParser {

    /**
     * The cast throws ClassCastException if a model of any other type is passed in. A null JSON
     * object is accepted and leaves the model as it was.
     */
    @Override
    public final void parseJson(JsonModel drawInfo, org.json.JSONObject drawInfoJSONObject) {
        parseFields((DrawInfo) drawInfo, drawInfoJSONObject);
    }

    /**
     * Returns the object that toFields filled. That is the caller's object when one is given, and
     * a new one otherwise.
     */
    @Override
    public final org.json.JSONObject toJson(JsonModel drawInfo, org.json.JSONObject drawInfoJSONObject) {
        return toFields((DrawInfo) drawInfo, drawInfoJSONObject);
    }

    /**
     * Overwrites every listed field on each call. A missing or non-numeric int or long key yields
     * 0, and a missing string key yields an empty string.
     */
    private static void parseFields(DrawInfo drawInfo, org.json.JSONObject drawInfoJSONObject) {
        if (drawInfoJSONObject == null) {
            return;
        }

        drawInfo.status = drawInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 82));
        drawInfo.methodName = drawInfoJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 159));
        // optString turns a JSON null into the text "null", so that text is mapped back to an
        // empty string. A real string value "null" is emptied the same way.
        if (org.json.JSONObject.NULL.toString().equals(drawInfo.methodName)) {
            drawInfo.methodName = "";
        }
        drawInfo.materialType = drawInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 170));
        drawInfo.materialUrl = drawInfoJSONObject.optString(StringDecoder.decode(new byte[]{}, 18));
        if (org.json.JSONObject.NULL.toString().equals(drawInfo.materialUrl)) {
            drawInfo.materialUrl = "";
        }
        drawInfo.adNum = drawInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 39));
        drawInfo.loadTime = drawInfoJSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 160));
        drawInfo.renderTime = drawInfoJSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 178));
        drawInfo.costTime = drawInfoJSONObject.optLong(StringDecoder.decode(new byte[]{}, 235));
        drawInfo.renderType = drawInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 72));
        drawInfo.subType = drawInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 235));
        drawInfo.adStyle = drawInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 100));
    }

    /**
     * Works on the caller's object when one is given, so the result also carries whatever keys
     * that object held before.
     */
    private static org.json.JSONObject toFields(DrawInfo drawInfo, org.json.JSONObject drawInfoJSONObject) {
        if (drawInfoJSONObject == null) {
            drawInfoJSONObject = new org.json.JSONObject();
        }

        // Zero counts as unset. With status 0 no key is written, and parsing that output gives
        // optInt's fallback of 0 again, so the value round-trips.
        if (drawInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 54), drawInfo.status);
        }
        // Null and empty names are both skipped, so a model with a null methodName parses back
        // with an empty string rather than null.
        if (drawInfo.methodName != null && !drawInfo.methodName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecoder.decode(new byte[]{}, 234), drawInfo.methodName);
        }
        if (drawInfo.materialType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecoder.decode(new byte[]{}, 250), drawInfo.materialType);
        }
        if (drawInfo.materialUrl != null && !drawInfo.materialUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 115), drawInfo.materialUrl);
        }
        if (drawInfo.adNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 41), drawInfo.adNum);
        }
        if (drawInfo.loadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecoder.decode(new byte[]{}, 94), drawInfo.loadTime);
        }
        if (drawInfo.renderTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecoder.decode(new byte[]{}, 90), drawInfo.renderTime);
        }
        if (drawInfo.costTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 108), drawInfo.costTime);
        }
        if (drawInfo.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 74), drawInfo.renderType);
        }
        if (drawInfo.subType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 176), drawInfo.subType);
        }
        if (drawInfo.adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(drawInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 10), drawInfo.adStyle);
        }
        // Returns the same reference it filled, so a caller that supplied the object can ignore
        // the result.
        return drawInfoJSONObject;
    }
}
