/*
 * Converts an ad's base-info record between its JSON form and the fields of AdInfo.AdBaseInfo, in
 * both directions. The public parseJson and toJson meet the JsonParser contract by casting the
 * generic JsonModel and handing off to private static overloads, which do the field-by-field work.
 * Parsing reads each key with the lenient opt* getters, so an absent or unreadable value becomes
 * 0, false, an empty string or a computed fallback. toJson mostly leaves out fields that hold
 * those same defaults. The nested parts (image size, AB parameters, H5 config) are rebuilt as
 * fresh objects on each parse and written back through JsonUtils, and every key is produced at run
 * time by StringDecoder.decode or StringDecryptKt.decryptString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of entities and calls; all state lives in
 * the entity and JSON objects passed in.
 */
public final class AdBaseInfoJsonParser implements JsonParser {
    /**
     * Fills the entity in place, assigning every field in a fixed sequence. A field whose key is
     * missing is still overwritten with the getter's default, so an earlier value in the entity
     * survives a parse only if the JSON carries it again.
     */
    private static void parseJson(AdInfo.AdBaseInfo jsonentity, JSONObject jsonobject) {
        // A null source returns before any assignment, so the entity keeps all its current values
        // and nested objects instead of being reset to defaults.
        if (jsonobject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number, and
        // Android's org.json coerces a numeric string such as "42" to 42.
        jsonentity.creativeId = jsonobject.optLong(StringDecoder.decode(new byte[0], 91));
        jsonentity.adSourceType = jsonobject.optInt(StringDecryptKt.decryptString(new byte[0], 67));
        jsonentity.liveStreamId = jsonobject.optString(StringDecoder.decode(new byte[0], 64));
        // With Android's org.json, a JSON null value comes back from optString as the text "null",
        // which equals JSONObject.NULL.toString(). This check replaces it with an empty string, so
        // null and a missing key look the same afterwards. A real string value "null" is blanked
        // too. Every string field below repeats this pattern, and optString never returns null, so
        // each string field is non-null after a parse.
        if (JSONObject.NULL.toString().equals(jsonentity.liveStreamId)) {
            jsonentity.liveStreamId = "";
        }
        jsonentity.roiType = jsonobject.optInt(StringDecoder.decode(new byte[0], 49));
        jsonentity.liveDisplayWatchingCount = jsonobject.optLong(StringDecoder.decode(new byte[0], 219));
        jsonentity.universeLiveType = jsonobject.optInt(StringDecoder.decode(new byte[0], 244));
        jsonentity.viewCount = jsonobject.optLong(StringDecryptKt.decryptString(new byte[0], 244));
        jsonentity.sdkExtraData = jsonobject.optString(StringDecoder.decode(new byte[0], 64));
        if (JSONObject.NULL.toString().equals(jsonentity.sdkExtraData)) {
            jsonentity.sdkExtraData = "";
        }
        jsonentity.adDescription = jsonobject.optString(StringDecoder.decode(new byte[0], 124));
        if (JSONObject.NULL.toString().equals(jsonentity.adDescription)) {
            jsonentity.adDescription = "";
        }
        jsonentity.installAppLabel = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 50));
        if (JSONObject.NULL.toString().equals(jsonentity.installAppLabel)) {
            jsonentity.installAppLabel = "";
        }
        jsonentity.openAppLabel = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 147));
        if (JSONObject.NULL.toString().equals(jsonentity.openAppLabel)) {
            jsonentity.openAppLabel = "";
        }
        jsonentity.adMarkIcon = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 136));
        if (JSONObject.NULL.toString().equals(jsonentity.adMarkIcon)) {
            jsonentity.adMarkIcon = "";
        }
        jsonentity.adGrayMarkIcon = jsonobject.optString(StringDecoder.decode(new byte[0], 176));
        if (JSONObject.NULL.toString().equals(jsonentity.adGrayMarkIcon)) {
            jsonentity.adGrayMarkIcon = "";
        }
        jsonentity.adSourceDescription = jsonobject.optString(StringDecoder.decode(new byte[0], 242));
        if (JSONObject.NULL.toString().equals(jsonentity.adSourceDescription)) {
            jsonentity.adSourceDescription = "";
        }
        jsonentity.adOperationType = jsonobject.optInt(StringDecoder.decode(new byte[0], 4));
        jsonentity.adActionDescription = jsonobject.optString(StringDecoder.decode(new byte[0], 88));
        if (JSONObject.NULL.toString().equals(jsonentity.adActionDescription)) {
            jsonentity.adActionDescription = "";
        }
        jsonentity.adActionBarColor = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 60));
        if (JSONObject.NULL.toString().equals(jsonentity.adActionBarColor)) {
            jsonentity.adActionBarColor = "";
        }
        jsonentity.adShowDuration = jsonobject.optInt(StringDecryptKt.decryptString(new byte[0], 70));
        jsonentity.appName = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 154));
        if (JSONObject.NULL.toString().equals(jsonentity.appName)) {
            jsonentity.appName = "";
        }
        jsonentity.realAppName = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 103));
        if (JSONObject.NULL.toString().equals(jsonentity.realAppName)) {
            jsonentity.realAppName = "";
        }
        jsonentity.appIconUrl = jsonobject.optString(StringDecoder.decode(new byte[0], 34));
        if (JSONObject.NULL.toString().equals(jsonentity.appIconUrl)) {
            jsonentity.appIconUrl = "";
        }
        jsonentity.appPackageName = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 75));
        if (JSONObject.NULL.toString().equals(jsonentity.appPackageName)) {
            jsonentity.appPackageName = "";
        }
        jsonentity.appScore = jsonobject.optInt(StringDecryptKt.decryptString(new byte[0], 204));
        jsonentity.appDownloadCountDesc = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 253));
        if (JSONObject.NULL.toString().equals(jsonentity.appDownloadCountDesc)) {
            jsonentity.appDownloadCountDesc = "";
        }
        jsonentity.appCategory = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 225));
        if (JSONObject.NULL.toString().equals(jsonentity.appCategory)) {
            jsonentity.appCategory = "";
        }
        jsonentity.appVersion = jsonobject.optString(StringDecoder.decode(new byte[0], 123));
        if (JSONObject.NULL.toString().equals(jsonentity.appVersion)) {
            jsonentity.appVersion = "";
        }
        jsonentity.corporationName = jsonobject.optString(StringDecoder.decode(new byte[0], 61));
        if (JSONObject.NULL.toString().equals(jsonentity.corporationName)) {
            jsonentity.corporationName = "";
        }
        jsonentity.packageSize = jsonobject.optLong(StringDecoder.decode(new byte[0], 112));
        // The list is created before the array is looked up. The entity therefore ends with an
        // empty, non-null list when the key is absent or holds something other than an array,
        // because optJSONArray returns null then, and any earlier list contents are dropped.
        jsonentity.appImageUrl = new ArrayList();
        JSONArray jsonarray = jsonobject.optJSONArray(StringDecryptKt.decryptString(new byte[0], 197));
        if (jsonarray != null) {
            // Elements are copied in array order, so index i in the list is index i in the JSON
            // array.
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonentity.appImageUrl.add((String) jsonarray.opt(i));
            }
        }
        // A fresh MaterialSize is assigned before the nested object is read. appImageSize is
        // therefore a new object after every parse of a non-null source, even when the key is
        // missing and optJSONObject passes null.
        jsonentity.appImageSize = new AdInfo.MaterialSize();
        jsonentity.appImageSize.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[0], 86)));
        jsonentity.appDescription = jsonobject.optString(StringDecoder.decode(new byte[0], 202));
        if (JSONObject.NULL.toString().equals(jsonentity.appDescription)) {
            jsonentity.appDescription = "";
        }
        // This skip flag is an int, not a boolean, and it becomes 0 when absent; toJson emits it
        // only when non-zero.
        jsonentity.enableSkipAd = jsonobject.optInt(StringDecoder.decode(new byte[0], 240));
        // Unlike the other numeric fields, the four cache settings fall back to a value parsed
        // through JsonUtils from a decoded string, not to 0, so a missing key does not mean zero.
        // Java evaluates the fallback argument before optInt or optLong runs, so it is computed on
        // every parse, even when the key is present.
        jsonentity.adCacheSwitch = jsonobject.optInt(StringDecoder.decode(new byte[0], 84), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[0], 158)).intValue());
        jsonentity.adCacheSecond = jsonobject.optLong(StringDecoder.decode(new byte[0], 249), JsonUtils.parseLong(StringDecryptKt.decryptString(new byte[0], 22)).longValue());
        jsonentity.adCacheStrategy = jsonobject.optInt(StringDecoder.decode(new byte[0], 255), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[0], 241)).intValue());
        jsonentity.adCacheSize = jsonobject.optInt(StringDecoder.decode(new byte[0], 233), JsonUtils.parseInteger(StringDecoder.decode(new byte[0], 235)).intValue());
        jsonentity.adRolloutSize = jsonobject.optInt(StringDecryptKt.decryptString(new byte[0], 206));
        jsonentity.skipSecond = jsonobject.optInt(StringDecryptKt.decryptString(new byte[0], 44));
        jsonentity.ecpm = jsonobject.optInt(StringDecoder.decode(new byte[0], 87));
        jsonentity.videoPlayedNS = jsonobject.optString(StringDecoder.decode(new byte[0], 22));
        if (JSONObject.NULL.toString().equals(jsonentity.videoPlayedNS)) {
            jsonentity.videoPlayedNS = "";
        }
        jsonentity.videoPlayedNSConfig = jsonobject.optString(StringDecoder.decode(new byte[0], 127));
        if (JSONObject.NULL.toString().equals(jsonentity.videoPlayedNSConfig)) {
            jsonentity.videoPlayedNSConfig = "";
        }
        jsonentity.productName = jsonobject.optString(StringDecoder.decode(new byte[0], 208));
        if (JSONObject.NULL.toString().equals(jsonentity.productName)) {
            jsonentity.productName = "";
        }
        // mABParams is replaced before its parse is attempted. If the parse below throws, the
        // entity holds this fresh ABParams rather than the one from an earlier parse.
        jsonentity.mABParams = new ABParams();
        try {
            // The AB parameters are read as a string holding JSON text, not as a nested object. A
            // missing key gives "" from optString, and new JSONObject("") throws, which the catch
            // absorbs. If the value is a nested object instead, optString returns its JSON text,
            // so the same path still parses it.
            jsonentity.mABParams.parseJson(new JSONObject(jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 13))));
        } catch (Exception e) {
            // missing or malformed AB params leave the defaults in place
        }
        // The three URL fields get the same null-to-empty handling, so callers can test them with
        // isEmpty() without first checking for null.
        jsonentity.showUrl = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 204));
        if (JSONObject.NULL.toString().equals(jsonentity.showUrl)) {
            jsonentity.showUrl = "";
        }
        jsonentity.clickUrl = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 61));
        if (JSONObject.NULL.toString().equals(jsonentity.clickUrl)) {
            jsonentity.clickUrl = "";
        }
        jsonentity.convUrl = jsonobject.optString(StringDecryptKt.decryptString(new byte[0], 172));
        if (JSONObject.NULL.toString().equals(jsonentity.convUrl)) {
            jsonentity.convUrl = "";
        }
        jsonentity.adAttributeType = jsonobject.optInt(StringDecoder.decode(new byte[0], 161));
        // Same pattern as appImageSize: a fresh H5Config is assigned and handed whatever
        // optJSONObject returns, which is null when the key is missing or its value is not an
        // object.
        jsonentity.apiExpParam = new AdInfo.H5Config();
        jsonentity.apiExpParam.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[0], 58)));
        jsonentity.taskType = jsonobject.optInt(StringDecoder.decode(new byte[0], 57));
        jsonentity.campaignType = jsonobject.optInt(StringDecoder.decode(new byte[0], 220));
        jsonentity.itemType = jsonobject.optInt(StringDecoder.decode(new byte[0], 193));
        jsonentity.industryFirstLevelId = jsonobject.optInt(StringDecryptKt.decryptString(new byte[0], 81));
        // optBoolean yields false when the key is absent, and Android's org.json also accepts the
        // strings "true" and "false" in any letter case.
        jsonentity.extraClickReward = jsonobject.optBoolean(StringDecoder.decode(new byte[0], 179));
        jsonentity.enableClientProofreadTime = jsonobject.optBoolean(StringDecryptKt.decryptString(new byte[0], 20));
    }

    /**
     * Bridge required by JsonParser. Passing a JsonModel that is not an AdInfo.AdBaseInfo throws
     * ClassCastException here before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonEntity, JSONObject jsonObject) {
        // The cast is what selects the private static overload, because AdInfo.AdBaseInfo is a
        // closer match than JsonModel. Without it this call would resolve to this same method and
        // recurse until the stack overflowed.
        parseJson((AdInfo.AdBaseInfo) jsonEntity, jsonObject);
    }

    /**
     * Mirrors parseJson: it casts, hands off to the static overload, and returns the object that
     * overload filled.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonEntity, JSONObject jsonObject) {
        return toJson((AdInfo.AdBaseInfo) jsonEntity, jsonObject);
    }

    /**
     * Writes into jsonobject when one is given, otherwise into a new JSONObject, and returns that
     * object, so a caller can merge these fields into an existing object. For a field that is
     * skipped, nothing is written, so any entry already under its key stays as it was.
     */
    private static JSONObject toJson(AdInfo.AdBaseInfo jsonentity, JSONObject jsonobject) {
        JSONObject result;
        if (jsonobject == null) {
            result = new JSONObject();
        } else {
            result = jsonobject;
        }
        // Numeric fields are written only when non-zero, which is the same value the opt* getters
        // produce for a missing key. Example: creativeId 0 adds no entry, while creativeId 7 adds
        // one holding 7.
        if (jsonentity.creativeId != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 234), jsonentity.creativeId);
        }
        if (jsonentity.adSourceType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 120), jsonentity.adSourceType);
        }
        // String fields are skipped when null or empty. The empty case is exactly what parseJson
        // stores for a missing key or a JSON null, so such fields add nothing to the output.
        if (!(jsonentity.liveStreamId == null || jsonentity.liveStreamId.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 111), jsonentity.liveStreamId);
        }
        if (jsonentity.roiType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 141), jsonentity.roiType);
        }
        if (jsonentity.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 90), jsonentity.liveDisplayWatchingCount);
        }
        if (jsonentity.universeLiveType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 170), jsonentity.universeLiveType);
        }
        if (jsonentity.viewCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 32), jsonentity.viewCount);
        }
        if (!(jsonentity.sdkExtraData == null || jsonentity.sdkExtraData.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 97), jsonentity.sdkExtraData);
        }
        if (!(jsonentity.adDescription == null || jsonentity.adDescription.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 56), jsonentity.adDescription);
        }
        if (!(jsonentity.installAppLabel == null || jsonentity.installAppLabel.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 190), jsonentity.installAppLabel);
        }
        if (!(jsonentity.openAppLabel == null || jsonentity.openAppLabel.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 116), jsonentity.openAppLabel);
        }
        if (!(jsonentity.adMarkIcon == null || jsonentity.adMarkIcon.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 197), jsonentity.adMarkIcon);
        }
        if (!(jsonentity.adGrayMarkIcon == null || jsonentity.adGrayMarkIcon.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 49), jsonentity.adGrayMarkIcon);
        }
        if (!(jsonentity.adSourceDescription == null || jsonentity.adSourceDescription.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 17), jsonentity.adSourceDescription);
        }
        if (jsonentity.adOperationType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 113), jsonentity.adOperationType);
        }
        if (!(jsonentity.adActionDescription == null || jsonentity.adActionDescription.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 48), jsonentity.adActionDescription);
        }
        if (!(jsonentity.adActionBarColor == null || jsonentity.adActionBarColor.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 194), jsonentity.adActionBarColor);
        }
        // A duration of 0 is left out like any other zero, so in the output it looks the same as a
        // duration that was never set.
        if (jsonentity.adShowDuration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 112), jsonentity.adShowDuration);
        }
        if (!(jsonentity.appName == null || jsonentity.appName.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 9), jsonentity.appName);
        }
        if (!(jsonentity.realAppName == null || jsonentity.realAppName.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 232), jsonentity.realAppName);
        }
        if (!(jsonentity.appIconUrl == null || jsonentity.appIconUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 199), jsonentity.appIconUrl);
        }
        if (!(jsonentity.appPackageName == null || jsonentity.appPackageName.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 175), jsonentity.appPackageName);
        }
        if (jsonentity.appScore != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 70), jsonentity.appScore);
        }
        if (!(jsonentity.appDownloadCountDesc == null || jsonentity.appDownloadCountDesc.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 253), jsonentity.appDownloadCountDesc);
        }
        if (!(jsonentity.appCategory == null || jsonentity.appCategory.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 24), jsonentity.appCategory);
        }
        if (!(jsonentity.appVersion == null || jsonentity.appVersion.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 153), jsonentity.appVersion);
        }
        if (!(jsonentity.corporationName == null || jsonentity.corporationName.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 125), jsonentity.corporationName);
        }
        if (jsonentity.packageSize != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 88), jsonentity.packageSize);
        }
        // The image list is written with no null or empty check, so an empty list is still passed
        // to putValue. After parseJson of a non-null source the list is a new, non-null ArrayList.
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 118), jsonentity.appImageUrl);
        // Nested models go through putJsonModel, the writing counterpart of the nested parseJson
        // calls. appImageSize and apiExpParam are both passed without a condition.
        JsonUtils.putJsonModel(result, StringDecoder.decode(new byte[0], 91), jsonentity.appImageSize);
        if (!(jsonentity.appDescription == null || jsonentity.appDescription.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 100), jsonentity.appDescription);
        }
        if (jsonentity.enableSkipAd != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 136), jsonentity.enableSkipAd);
        }
        // The four cache settings are written even when zero. Their parse fallback is not 0, so a
        // JSON without the key would parse to that fallback. Example: leaving out adCacheSwitch 0
        // would give the fallback on the next parse, not 0.
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 134), jsonentity.adCacheSwitch);
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 206), jsonentity.adCacheSecond);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 213), jsonentity.adCacheStrategy);
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 150), jsonentity.adCacheSize);
        if (jsonentity.adRolloutSize != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 34), jsonentity.adRolloutSize);
        }
        if (jsonentity.skipSecond != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 17), jsonentity.skipSecond);
        }
        if (jsonentity.ecpm != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 17), jsonentity.ecpm);
        }
        if (!(jsonentity.videoPlayedNS == null || jsonentity.videoPlayedNS.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 102), jsonentity.videoPlayedNS);
        }
        if (!(jsonentity.videoPlayedNSConfig == null || jsonentity.videoPlayedNSConfig.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 143), jsonentity.videoPlayedNSConfig);
        }
        if (!(jsonentity.productName == null || jsonentity.productName.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 40), jsonentity.productName);
        }
        // The AB parameters are stored as the text of their JSON, matching the string form that
        // parseJson reads and reparses. mABParams is dereferenced with no check, so a null value
        // throws NullPointerException; parseJson of a non-null source always assigns one.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 253), jsonentity.mABParams.toJson().toString());
        if (!(jsonentity.showUrl == null || jsonentity.showUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 135), jsonentity.showUrl);
        }
        if (!(jsonentity.clickUrl == null || jsonentity.clickUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 188), jsonentity.clickUrl);
        }
        if (!(jsonentity.convUrl == null || jsonentity.convUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 66), jsonentity.convUrl);
        }
        if (jsonentity.adAttributeType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 193), jsonentity.adAttributeType);
        }
        JsonUtils.putJsonModel(result, StringDecoder.decode(new byte[0], 54), jsonentity.apiExpParam);
        if (jsonentity.taskType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 65), jsonentity.taskType);
        }
        if (jsonentity.campaignType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 101), jsonentity.campaignType);
        }
        if (jsonentity.itemType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 195), jsonentity.itemType);
        }
        if (jsonentity.industryFirstLevelId != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 219), jsonentity.industryFirstLevelId);
        }
        // Booleans are written only when true, because optBoolean turns a missing key into false.
        if (jsonentity.extraClickReward) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 3), jsonentity.extraClickReward);
        }
        if (jsonentity.enableClientProofreadTime) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 94), jsonentity.enableClientProofreadTime);
        }
        // When the caller passed a non-null object, this is that same instance, now holding the
        // written entries, not a copy.
        return result;
    }
}
