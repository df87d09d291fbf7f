/*
 * Converts reward monitoring data between a RewardMonitorInfo object and a JSONObject. parseJson
 * and toJson cast the generic JsonModel and hand off to two static helpers. readFields copies each
 * JSON value onto a field, and writeFields adds only the fields that differ from their zero, false
 * or empty default. Each key string is produced at call time by StringDecoder.decode or
 * StringDecryptKt.decryptString. The class holds no state, so one instance can serve any number of
 * objects.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Stateless JsonParser bound to RewardMonitorInfo; any JsonModel of another type passed in fails
 * at the cast with a ClassCastException before any field is touched.
 */
public final class RewardMonitorInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Parsing mutates the given model in place and returns nothing, so the caller keeps the
        // reference it passed in.
        readFields((RewardMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        // The result is either the caller's JSONObject with keys added or, when that argument is
        // null, a fresh object built by writeFields.
        return writeFields((RewardMonitorInfo) jsonModel, paramJSONObject);
    }

    /**
     * Sets every listed field from the JSON object, in a fixed order, with no early exit after the
     * null check.
     */
    private static void readFields(RewardMonitorInfo targetObj, JSONObject jsonObj) {
        // A null source leaves the target exactly as it was, which is different from an empty
        // JSONObject: that case resets every field to its default.
        if (jsonObj == null) {
            return;
        }
        // The opt getters never throw on an absent key; optInt gives 0 there, so a missing value
        // and a stored zero land the same way.
        targetObj.loadType = jsonObj.optInt(StringDecoder.decode(new byte[]{}, 205));
        targetObj.loadStatus = jsonObj.optInt(StringDecoder.decode(new byte[]{}, 99));
        targetObj.adCount = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 68));
        // Durations, sizes, ids and intervals go through optLong and so keep the full 64-bit
        // range, while type, status and count fields go through optInt.
        targetObj.loadDataDuration = jsonObj.optLong(StringDecryptKt.decryptString(new byte[]{}, 61));
        targetObj.downloadDuration = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 18));
        targetObj.totalDuration = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 255));
        targetObj.downloadType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 52));
        targetObj.downloadSize = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 150));
        targetObj.creativeId = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 191));
        // optString gives "" for an absent key, but a stored JSON null comes back as the text
        // "null", which the next check catches.
        targetObj.videoUrl = jsonObj.optString(StringDecryptKt.decryptString(new byte[]{}, 34));
        // Both a JSON null and the literal text "null" end up as "", so no string field here is
        // left null or "null" by parsing.
        if (JSONObject.NULL.toString().equals(targetObj.videoUrl)) {
            targetObj.videoUrl = "";
        }
        targetObj.videoDuration = jsonObj.optLong(StringDecryptKt.decryptString(new byte[]{}, 189));
        targetObj.dataLoadInterval = jsonObj.optLong(StringDecryptKt.decryptString(new byte[]{}, 113));
        targetObj.dataDownloadInterval = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 129));
        targetObj.adSceneType = jsonObj.optInt(StringDecoder.decode(new byte[]{}, 2));
        targetObj.renderDuration = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 71));
        targetObj.currentDuration = jsonObj.optLong(StringDecryptKt.decryptString(new byte[]{}, 29));
        targetObj.pageStatus = jsonObj.optInt(StringDecoder.decode(new byte[]{}, 95));
        // Same pattern as videoUrl: read as text, then collapse a null marker to an empty string.
        targetObj.subStage = jsonObj.optString(StringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(targetObj.subStage)) {
            targetObj.subStage = "";
        }
        targetObj.launchFrom = jsonObj.optString(StringDecoder.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(targetObj.launchFrom)) {
            targetObj.launchFrom = "";
        }
        targetObj.rewardType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 191));
        targetObj.taskType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 59));
        targetObj.taskStep = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 141));
        targetObj.posId = jsonObj.optLong(StringDecoder.decode(new byte[]{}, 213));
        targetObj.materialType = jsonObj.optInt(StringDecoder.decode(new byte[]{}, 123));
        targetObj.materialRenderType = jsonObj.optString(StringDecryptKt.decryptString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(targetObj.materialRenderType)) {
            targetObj.materialRenderType = "";
        }
        targetObj.operationType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 46));
        targetObj.tkRenderType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 56));
        targetObj.callbackType = jsonObj.optString(StringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(targetObj.callbackType)) {
            targetObj.callbackType = "";
        }
        // optBoolean yields false for an absent key, matching the writer, which only adds these
        // flags when they are true.
        targetObj.enableRewardLayoutOptimise = jsonObj.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 249));
        targetObj.enableFullscreenLayoutOptimise = jsonObj.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 29));
        targetObj.rewardTaskType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 77));
        targetObj.fraudVerifyType = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 247));
        targetObj.fraudVerifyCode = jsonObj.optInt(StringDecryptKt.decryptString(new byte[]{}, 85));
        targetObj.interceptReason = jsonObj.optString(StringDecoder.decode(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(targetObj.interceptReason)) {
            targetObj.interceptReason = "";
        }
    }

    /**
     * Builds the JSON form by adding keys only for non-default values, so an object with every
     * field at zero, false or "" produces no keys at all.
     */
    private static JSONObject writeFields(RewardMonitorInfo targetObj, JSONObject jsonObj) {
        JSONObject paramJSONObject = jsonObj;
        // A null target is replaced with a new JSONObject. Otherwise the caller's object is filled
        // in place, and keys it already holds are left alone unless a put below writes the same
        // key.
        if (jsonObj == null) {
            paramJSONObject = new JSONObject();
        }
        // A zero int is treated as unset and skipped; for example loadType 0 adds nothing, while
        // loadType 2 adds one key with value 2.
        if (targetObj.loadType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 148), targetObj.loadType);
        }
        if (targetObj.loadStatus != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 153), targetObj.loadStatus);
        }
        if (targetObj.adCount != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 3), targetObj.adCount);
        }
        // Long fields use the same rule against 0L, so a zero duration is left out rather than
        // written as 0.
        if (targetObj.loadDataDuration != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 96), targetObj.loadDataDuration);
        }
        if (targetObj.downloadDuration != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 215), targetObj.downloadDuration);
        }
        if (targetObj.totalDuration != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 242), targetObj.totalDuration);
        }
        if (targetObj.downloadType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 128), targetObj.downloadType);
        }
        if (targetObj.downloadSize != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 23), targetObj.downloadSize);
        }
        if (targetObj.creativeId != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 152), targetObj.creativeId);
        }
        // The null test comes first so that equals is never called on a null reference; a null or
        // empty URL adds no key.
        if ((targetObj.videoUrl != null) && (!targetObj.videoUrl.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 225), targetObj.videoUrl);
        }
        if (targetObj.videoDuration != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 36), targetObj.videoDuration);
        }
        if (targetObj.dataLoadInterval != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 63), targetObj.dataLoadInterval);
        }
        if (targetObj.dataDownloadInterval != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 180), targetObj.dataDownloadInterval);
        }
        if (targetObj.adSceneType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 113), targetObj.adSceneType);
        }
        if (targetObj.renderDuration != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 40), targetObj.renderDuration);
        }
        if (targetObj.currentDuration != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 31), targetObj.currentDuration);
        }
        if (targetObj.pageStatus != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 23), targetObj.pageStatus);
        }
        // subStage, launchFrom, materialRenderType, callbackType and interceptReason all follow
        // this rule, where null and "" both count as absent.
        if ((targetObj.subStage != null) && (!targetObj.subStage.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 67), targetObj.subStage);
        }
        if ((targetObj.launchFrom != null) && (!targetObj.launchFrom.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 205), targetObj.launchFrom);
        }
        // Int fields from here on use the same nonzero test, each with its own key expression.
        if (targetObj.rewardType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 127), targetObj.rewardType);
        }
        if (targetObj.taskType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 144), targetObj.taskType);
        }
        if (targetObj.taskStep != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 40), targetObj.taskStep);
        }
        if (targetObj.posId != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 193), targetObj.posId);
        }
        if (targetObj.materialType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 205), targetObj.materialType);
        }
        if ((targetObj.materialRenderType != null) && (!targetObj.materialRenderType.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 201), targetObj.materialRenderType);
        }
        if (targetObj.operationType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 43), targetObj.operationType);
        }
        if (targetObj.tkRenderType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 222), targetObj.tkRenderType);
        }
        if ((targetObj.callbackType != null) && (!targetObj.callbackType.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 114), targetObj.callbackType);
        }
        // Booleans are written only when true, so false never appears in the output and reads back
        // as false through optBoolean.
        if (targetObj.enableRewardLayoutOptimise) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 127), targetObj.enableRewardLayoutOptimise);
        }
        if (targetObj.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 71), targetObj.enableFullscreenLayoutOptimise);
        }
        if (targetObj.rewardTaskType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 140), targetObj.rewardTaskType);
        }
        // The fraud verification type and code are each skipped when 0, so a code of 0 cannot be
        // told apart from no code in the output.
        if (targetObj.fraudVerifyType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 166), targetObj.fraudVerifyType);
        }
        if (targetObj.fraudVerifyCode != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 4), targetObj.fraudVerifyCode);
        }
        // Last field written; like the other strings it is left out when null or empty.
        if ((targetObj.interceptReason != null) && (!targetObj.interceptReason.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[]{}, 225), targetObj.interceptReason);
        }
        // Returns the same instance that was filled, either the argument or the one created above,
        // so callers may chain on it.
        return paramJSONObject;
    }
}
