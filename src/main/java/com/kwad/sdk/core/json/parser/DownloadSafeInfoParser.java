/*
 * Converts between a JSONObject and an AdInfo.DownloadSafeInfo model in both directions. The
 * JsonParser entry points parseJson and toJson cast the generic JsonModel and hand it to a private
 * static helper, so a model of any other type fails with ClassCastException. parseFields copies
 * each value onto the model, turning JSON nulls into empty text and building a fresh nested
 * ComplianceInfo. fillJson writes the fields back, skipping empty strings, a zero size and false
 * flags, except for two booleans that it always writes. Every key is produced at run time by
 * StringDecoder.decode or StringDecryptKt.decrypt rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillJson((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites fields on the given model in place, and a null JSONObject returns at once with
     * the model untouched. A missing key leaves the field at optString's empty text, optLong's 0
     * or optBoolean's false, unless the call passes its own default.
     */
    private static void parseFields(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadSafeInfo.permissionInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 21));
        // optString yields the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        // Keys come from either StringDecryptKt.decrypt or StringDecoder.decode. Both return the
        // string that the lookup uses, so the two kinds of field are read the same way.
        downloadSafeInfo.corporationName = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // A primitive long needs no null check, because optLong yields 0 when the key is absent or
        // its value is not numeric.
        downloadSafeInfo.packageSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 156));
        downloadSafeInfo.appVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // With no default given, optBoolean yields false for a missing or non-boolean value.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jSONObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 131));
        downloadSafeInfo.secWindowPopSwitch = jSONObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 108));
        // The fallback for a missing key is built by passing decrypted text to Boolean's string
        // constructor. That gives true only when the text equals "true" ignoring case, and false
        // for any other text.
        downloadSafeInfo.downloadPauseEnable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 152), new Boolean(StringDecryptKt.decrypt(new byte[]{}, 20)).booleanValue());
        downloadSafeInfo.windowPopUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Like downloadPauseEnable, the default used for a missing key comes from parsing
        // decrypted text as a boolean.
        downloadSafeInfo.webPageTipbarSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 207), new Boolean(StringDecryptKt.decrypt(new byte[]{}, 6)).booleanValue());
        downloadSafeInfo.webPageTipbarText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // Each parse replaces any earlier ComplianceInfo with a new instance, so nested values
        // from a previous parse are not kept. optJSONObject yields null when the key is absent or
        // not an object, and that null is passed straight to ComplianceInfo.parseJson.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 12)));
        downloadSafeInfo.recordNumber = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Fills the caller's object when one is given, otherwise a new one, and returns it. Fields are
     * written only when they hold a non-default value, so the output leaves out unset data.
     */
    private static JSONObject fillJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A string goes in only when it is non-null and non-empty. A field that parseFields
        // emptied because of a JSON null is therefore left out rather than written as empty text.
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 158), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 34), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 92), downloadSafeInfo.corporationName);
        }
        // A packageSize of 0 counts as unset. For example, a model read from JSON without the size
        // key holds 0 and produces no size entry here.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 185), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 217), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 200), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (!(downloadSafeInfo.introductionInfo == null || downloadSafeInfo.introductionInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 190), downloadSafeInfo.introductionInfo);
        }
        if (!(downloadSafeInfo.introductionInfoUrl == null || downloadSafeInfo.introductionInfoUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), downloadSafeInfo.introductionInfoUrl);
        }
        // False flags are omitted, which fits optBoolean's false default on the reading side.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 107), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 186), downloadSafeInfo.secWindowPopSwitch);
        }
        // Unlike the two flags above, this one is written even when false, so the output always
        // carries an explicit value under this key.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 78), downloadSafeInfo.downloadPauseEnable);
        if (!(downloadSafeInfo.windowPopUrl == null || downloadSafeInfo.windowPopUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), downloadSafeInfo.windowPopUrl);
        }
        // Also written whether true or false, so this key is always present in the output.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 15), downloadSafeInfo.webPageTipbarSwitch);
        if (!(downloadSafeInfo.webPageTipbarText == null || downloadSafeInfo.webPageTipbarText.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 252), downloadSafeInfo.webPageTipbarText);
        }
        if (!(downloadSafeInfo.autoDownloadUrl == null || downloadSafeInfo.autoDownloadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), downloadSafeInfo.autoDownloadUrl);
        }
        // The nested model is passed without a null or empty check, which leaves that decision to
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 105), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 155), downloadSafeInfo.recordNumber);
        }
        return jSONObject;
    }
}
