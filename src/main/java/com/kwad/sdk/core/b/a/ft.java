/*
 * Copies an ImpInfo's fields from a JSONObject and back, through the a and b pair it implements
 * for d_2. The public methods cast the b_2 argument to ImpInfo and hand it to private static
 * versions, so a model of another type fails with ClassCastException. Reading fills numeric fields
 * with optLong or optInt, which give 0 when a key is missing, and string fields with optString,
 * turning the text "null" into an empty string. Writing skips any number equal to 0 and any string
 * that is null or empty, so a default-valued ImpInfo adds no keys for those fields. Each key comes
 * from a StringDecoder or StringDecryptKt call at the point of use.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ft implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((ImpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((ImpInfo) jsonModel, jsonObject);
    }

    /**
     * Returns with imp untouched when json is null. Otherwise every field is reassigned, so
     * earlier values on imp are lost even when a key is absent: a json without the pageScene key
     * sets pageScene to 0.
     */
    private static void a(ImpInfo imp, JSONObject json) {
        if (null == json) {
            return;
        }

        imp.pageScene = json.optLong(StringDecoder.decodeString(new byte[]{}, 124));
        imp.subPageScene = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 84));
        imp.sdkExtraData = json.optString(StringDecoder.decodeString(new byte[]{}, 79));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(imp.sdkExtraData)) {
            imp.sdkExtraData = "";
        }
        imp.posId = json.optLong(StringDecoder.decodeString(new byte[]{}, 45));
        imp.entryScene = json.optLong(StringDecoder.decodeString(new byte[]{}, 74));
        imp.adNum = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 196));
        imp.action = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 145));
        imp.width = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 123));
        imp.height = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 208));
        imp.cpmBidFloor = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 45));
        imp.adStyle = json.optInt(StringDecoder.decodeString(new byte[]{}, 175));
        // A fresh URLPackage replaces any existing one before parsing. optJSONObject returns null
        // when the key is absent or not an object, and that null is passed straight to parseJson.
        imp.urlPackage = new URLPackage();
        imp.urlPackage.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 182)));
        // Each string field repeats the check, so a JSON null ends up as "" rather than the
        // four-letter text.
        imp.promoteId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(imp.promoteId)) {
            imp.promoteId = "";
        }
        imp.comment = json.optString(StringDecoder.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(imp.comment)) {
            imp.comment = "";
        }
        imp.backUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(imp.backUrl)) {
            imp.backUrl = "";
        }
        imp.userCommRateBuying = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 127));
        imp.userCommRateSharing = json.optLong(StringDecoder.decodeString(new byte[]{}, 177));
        imp.screenOrientation = json.optInt(StringDecoder.decodeString(new byte[]{}, 157));
        imp.extraData = json.optString(StringDecoder.decodeString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(imp.extraData)) {
            imp.extraData = "";
        }
    }

    /**
     * Writes into the given json, or into a new JSONObject when json is null, and returns that
     * same object. Keys already present in a passed-in json are not cleared first.
     */
    private static JSONObject b(ImpInfo imp, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        // Zero counts as unset, so a real value of 0 is never written. It still reads back as 0
        // through the optLong default.
        if (imp.pageScene != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 248), imp.pageScene);
        }
        if (imp.subPageScene != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 53), imp.subPageScene);
        }
        // Strings are written only when non-null and non-empty. The null check must come first, or
        // equals would throw on a null field.
        if (null != imp.sdkExtraData && !imp.sdkExtraData.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 133), imp.sdkExtraData);
        }
        if (imp.posId != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 9), imp.posId);
        }
        if (imp.entryScene != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 42), imp.entryScene);
        }
        if (imp.adNum != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 22), imp.adNum);
        }
        if (imp.action != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 126), imp.action);
        }
        if (imp.width != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 65), imp.width);
        }
        if (imp.height != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 183), imp.height);
        }
        if (imp.cpmBidFloor != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 31), imp.cpmBidFloor);
        }
        if (imp.adStyle != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 103), imp.adStyle);
        }
        // No zero or empty check here: urlPackage goes to z.a on every call, whether it is null or
        // not.
        z.a(json, StringDecoder.decodeString(new byte[]{}, 151), imp.urlPackage);
        if (null != imp.promoteId && !imp.promoteId.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 203), imp.promoteId);
        }
        if (null != imp.comment && !imp.comment.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 249), imp.comment);
        }
        if (null != imp.backUrl && !imp.backUrl.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 92), imp.backUrl);
        }
        if (imp.userCommRateBuying != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 69), imp.userCommRateBuying);
        }
        if (imp.userCommRateSharing != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 10), imp.userCommRateSharing);
        }
        if (imp.screenOrientation != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 125), imp.screenOrientation);
        }
        if (null != imp.extraData && !imp.extraData.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 28), imp.extraData);
        }

        return json;
    }
}
