/*
 * Fills a SceneImpl from a JSONObject and writes one back out. parseJson reads ids, sizes and
 * rates with opt getters and normalises the string fields. It also builds fresh URLPackage,
 * AdLabelImpl, SplashExtraDataImpl and NativeAdExtraDataImpl children and lets each parse its own
 * nested object. toJson hands the four children to JsonUtils.putJsonModel on every call and writes
 * each scalar only when it differs from 0 or the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // jsonModel must be a SceneImpl; with a null jsonObject the method returns before touching
        // any field, so the earlier values survive.
        SceneImpl sceneImpl = (SceneImpl)jsonModel;
        if (jsonObject == null) {
            return;
        }
        // The child is replaced on every parse even when the nested key is absent; in that case
        // optJSONObject passes null to its parseJson.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 31)));
        // optLong and optInt return 0 for missing or unconvertible values, so 0 means "not set"
        // for each numeric field here, and toJson skips that same value.
        sceneImpl.posId = jsonObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 161));
        sceneImpl.entryScene = jsonObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 18));
        sceneImpl.adNum = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 205));
        sceneImpl.action = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 77));
        sceneImpl.width = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 222));
        sceneImpl.height = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 111));
        sceneImpl.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 96));
        sceneImpl.screenOrientation = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 6));
        // The label is attached to the scene before it parses, so mKsAdLabel is non-null after
        // parseJson whatever the nested object holds.
        AdLabelImpl KSAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel = KSAdLabel;
        KSAdLabel.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 95)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 111)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 51)));
        sceneImpl.promoteId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 39));
        // optString returns the text "null" for a JSON null. All five string fields are reset to
        // "" in that case, so a literal "null" never survives as a value.
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = jsonObject.optString(StringDecoder.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        // Both rates are read as longs, so a fractional JSON number loses its fraction.
        sceneImpl.userCommRateBuying = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 142));
        sceneImpl.userCommRateSharing = jsonObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 14));
        sceneImpl.backUrl = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = jsonObject.optString(StringDecoder.decode(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        SceneImpl sceneImpl = (SceneImpl)jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The child models go to putJsonModel without the zero or empty checks the scalars get
        // below.
        JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 54), sceneImpl.urlPackage);
        // A posId of 0 is left out entirely; a posId of 123 is written as a long under its key.
        if (sceneImpl.posId != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 137), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 100), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 80), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 246), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 143), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 186), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 33), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), sceneImpl.screenOrientation);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 162), sceneImpl.mKsAdLabel);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 230), sceneImpl.splashExtraData);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 59), sceneImpl.nativeAdExtraData);
        // Strings are written only when non-null and non-empty, so the "" that parseJson puts in
        // place of a JSON null is dropped on output.
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 72), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 212), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 16), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 231), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 51), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 74), sceneImpl.bidResponse);
        }
        if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 1), sceneImpl.bidResponseV2);
        }
        // Returns the caller's object, now carrying the added keys, when one was supplied;
        // otherwise returns the new object.
        return jsonObject;
    }
}
