/*
 * Converts the basic photo details in PhotoInfo.BaseInfo (ids, titles, share link, watermark
 * settings, counters, timestamps and flags) to and from a JSONObject. The public JsonParser
 * overrides cast the generic model and delegate to private static helpers. Reading assigns every
 * field and falls back to empty strings, 0 or false for missing keys. The exception is the two
 * watermark fields, whose fallbacks come from parsed constant strings. Writing omits fields that
 * hold the plain defaults, and those fields read back to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes {@link PhotoInfo.BaseInfo}; the watermark fields are always written, the others only when set.
 */
public final class PhotoBaseInfoJson implements JsonParser {
    private static void parseJson(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        // A null object leaves every field as it was.
        if (json == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value cannot be read as a number.
        baseInfo.photoId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 181));
        baseInfo.sdkExtraData = json.optString(StringDecoder.decode(new byte[]{}, 159));
        // optString reads a JSON null as the text "null". Here, and for every string field below,
        // that text becomes an empty string.
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = json.optString(StringDecryptKt.decryptString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        // Both size fields read as 0 when absent.
        baseInfo.photoDescribeSize = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 177));
        baseInfo.photoTitleSize = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 219));
        baseInfo.shareUrl = json.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // Unlike the other numbers, the watermark position falls back to a value parsed by
        // JsonUtils.parseInteger, so an absent key need not give 0. intValue() unboxes that
        // Integer for optInt.
        baseInfo.waterMarkPosition = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 83), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 2)).intValue());
        // The show duration likewise falls back to a long parsed by JsonUtils.parseLong instead of
        // 0.
        baseInfo.waterMarkShowDuration = json.optLong(StringDecoder.decode(new byte[]{}, 223), JsonUtils.parseLong(StringDecryptKt.decryptString(new byte[]{}, 11)).longValue());
        baseInfo.recoExt = json.optString(StringDecryptKt.decryptString(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        // The three counters and createTime all default to 0, so a missing counter cannot be told
        // apart from a real zero.
        baseInfo.likeCount = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 0));
        baseInfo.commentCount = json.optLong(StringDecoder.decode(new byte[]{}, 245));
        baseInfo.viewCount = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 216));
        baseInfo.createTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 161));
        baseInfo.videoDesc = json.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = json.optLong(StringDecoder.decode(new byte[]{}, 75));
        baseInfo.videoUrlCacheTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 116));
        baseInfo.contentSourceType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 14));
        // A missing value reads as false.
        baseInfo.toolbarDisable = json.optBoolean(StringDecoder.decode(new byte[]{}, 246));
    }

    private static JSONObject toJson(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        // A null target gets a fresh object. A non-null one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Each number is written only when it is non-zero. Each string is written only when it is
        // non-null and non-empty. parseJson turns the skipped values back into the same defaults.
        if (baseInfo.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 70), baseInfo.photoId);
        }
        String sdkExtraData = baseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 163), baseInfo.sdkExtraData);
        }
        String title = baseInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 97), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 60), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 140), baseInfo.photoTitleSize);
        }
        String shareUrl = baseInfo.shareUrl;
        if (shareUrl != null && !shareUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), baseInfo.shareUrl);
        }
        // parseJson replaces an absent watermark key with a parsed fallback rather than 0. Leaving
        // out a stored value such as 0 could therefore change it on the next read, so both fields
        // are written unconditionally.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 23), baseInfo.waterMarkPosition);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), baseInfo.waterMarkShowDuration);
        String recoExt = baseInfo.recoExt;
        if (recoExt != null && !recoExt.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 41), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 110), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 34), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 189), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), baseInfo.createTime);
        }
        String videoDesc = baseInfo.videoDesc;
        if (videoDesc != null && !videoDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 14), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 11), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 4), baseInfo.contentSourceType);
        }
        // Only true is written, because false matches the optBoolean default on read.
        if (baseInfo.toolbarDisable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), baseInfo.toolbarDisable);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Passing any other model type throws ClassCastException.
        return toJson((PhotoInfo.BaseInfo) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((PhotoInfo.BaseInfo) jsonModel, json);
    }
}
