/*
 * Converts a HybridLoadMsg model to and from a flat JSON object of nine fields: six strings and
 * three ints. Parsing reads every field with optString or optInt, and turns a JSON null into "".
 * Serializing skips each field that is still at its default, so the output carries only the values
 * that were set. Both public methods cast the model and delegate to stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((HybridLoadMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((HybridLoadMsg) model, json);
    }

    private static void parseFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        // A null object leaves every field untouched, whereas an object that lacks a key still
        // resets that field to "" or 0.
        if (json == null) {
            return;
        }
        hybridLoadMsg.sceneId = json.optString(StringDecryptKt.decrypt(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = json.optString(StringDecoder.decryptString(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt yields 0 for an absent or non-numeric value, which is the same 0 that
        // toJsonFields treats as unset and leaves out.
        hybridLoadMsg.loadType = json.optInt(StringDecoder.decryptString(new byte[]{}, 9));
        hybridLoadMsg.state = json.optInt(StringDecoder.decryptString(new byte[]{}, 208));
        // This field is read as a string, so a numeric JSON value comes back as its text, for
        // example 250 becomes "250".
        hybridLoadMsg.interval = json.optString(StringDecoder.decryptString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = json.optInt(StringDecoder.decryptString(new byte[]{}, 100));
        hybridLoadMsg.failReason = json.optString(StringDecoder.decryptString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = json.optString(StringDecoder.decryptString(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    /**
     * Each field is written only when it differs from its default, so a key that was missing on
     * parse also stays missing on output. For example, state 0 and url "" give an object with
     * neither key.
     */
    private static JSONObject toJsonFields(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sceneId = hybridLoadMsg.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 86), hybridLoadMsg.sceneId);
        }
        String h5Version = hybridLoadMsg.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 168), hybridLoadMsg.h5Version);
        }
        int loadType = hybridLoadMsg.loadType;
        // A real zero cannot be told apart from "not set" here, so it is never written out.
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 243), loadType);
        }
        int state = hybridLoadMsg.state;
        if (state != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 111), state);
        }
        String interval = hybridLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 3), hybridLoadMsg.interval);
        }
        int failState = hybridLoadMsg.failState;
        if (failState != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 129), failState);
        }
        String failReason = hybridLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 206), hybridLoadMsg.failReason);
        }
        String url = hybridLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 36), hybridLoadMsg.url);
        }
        String packageUrl = hybridLoadMsg.packageUrl;
        if (packageUrl != null && !packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 164), hybridLoadMsg.packageUrl);
        }
        return json;
    }
}
