/*
 * Converts an AdTemplate to and from an org.json JSONObject through the d_2 interface: a() fills
 * the template from JSON and b() writes the template back out. Reading copies each scalar key with
 * the opt* getters, so an absent key becomes 0, false, an empty string or a supplied fallback.
 * Each nested model (the ad info entries, scene, player status, page info, status info and
 * pre-cache config) is freshly created and asked to parse its own sub-object. Writing mostly
 * leaves out zero, false and empty values and relies on those same read defaults to restore them.
 * Every key name is produced by a decoding helper at the point of use rather than held in a
 * constant.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.z;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of templates. Both interface methods cast
 * the model to AdTemplate, so passing any other b_2 fails with ClassCastException before any field
 * is touched.
 */
public final class av implements d_2 {

    // Reads the template fields from JSON; a literal "null" string is stored as empty.
    private static void l(AdTemplate adTemplate, JSONObject json) {
        // With no JSON the template keeps every value it already had; nothing is reset to
        // defaults.
        if (json == null) {
            return;
        }
        // If optString returns the text of JSON null, the check below replaces it with an empty
        // string so that it never passes as real text. The same guard follows every string read in
        // this method.
        adTemplate.mOriginJString = json.optString(StringDecryptKt.decryptString(new byte[]{}, 11));
        if (JSONObject.NULL.toString()
                .equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        // A numeric key that is missing or cannot be read as a number gives 0, and a boolean key
        // gives false. These are the same values that m treats as not worth writing.
        adTemplate.posId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 43));
        adTemplate.adStyle = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 178));
        adTemplate.type = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 205));
        adTemplate.subType = json.optInt(StringDecoder.decode(new byte[]{}, 87));
        adTemplate.defaultType = json.optInt(StringDecoder.decode(new byte[]{}, 185));
        adTemplate.contentType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 218));
        // A new list replaces any earlier one on every parse, so entries never pile up across
        // calls. When the array is absent, the list stays empty rather than null.
        adTemplate.adInfoList = new ArrayList<>();
        JSONArray adInfoArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 179));
        if (adInfoArray != null) {
            // One AdInfo is built per array slot, in array order. optJSONObject yields null for a
            // slot that is not an object, and that null is passed straight to parseJson.
            for (int i = 0; i < adInfoArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                adInfo.parseJson(adInfoArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        // Like the origin string above, the extra strings below are stored as empty when the JSON
        // holds null.
        adTemplate.impAdExtra = json.optString(StringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString()
                .equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 107));
        adTemplate.mIsFromContent = json.optBoolean(StringDecoder.decode(new byte[]{}, 179));
        adTemplate.extra = json.optString(StringDecoder.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString()
                .equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = json.optString(StringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString()
                .equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = json.optLong(StringDecoder.decode(new byte[]{}, 187));
        // The scene, like each nested model read after it, is always recreated and then given its
        // sub-object. That sub-object is null when the key is missing or does not hold an object.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 248)));
        adTemplate.realShowType = json.optInt(StringDecoder.decode(new byte[]{}, 243));
        adTemplate.mInitVoiceStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 70));
        adTemplate.mMediaPlayerType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 241));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 42)));
        // Unlike the plain reads, these two times fall back to a number that z.parseLong parses
        // from a decoded string when the key is absent, so a missing key need not mean zero.
        // longValue() unboxes that result for optLong.
        adTemplate.mOutClickTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 75), z.parseLong(StringDecryptKt.decryptString(new byte[]{}, 251)).longValue());
        adTemplate.mVisibleTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 59), z.parseLong(StringDecoder.decode(new byte[]{}, 147)).longValue());
        adTemplate.mIsLeftSlipStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 78));
        adTemplate.mPhotoResponseType = json.optInt(StringDecoder.decode(new byte[]{}, 68));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 123)));
        // The fallback flag comes from new Boolean on a decoded string, which is true only for the
        // text true in any letter case. Anything else, including null, gives false.
        adTemplate.mIsForceJumpLandingPage = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 19), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 58)).booleanValue());
        adTemplate.mIsAudioEnable = json.optBoolean(StringDecoder.decode(new byte[]{}, 154));
        adTemplate.mRewardVerifyCalled = json.optBoolean(StringDecoder.decode(new byte[]{}, 204));
        adTemplate.isWebViewDownload = json.optBoolean(StringDecoder.decode(new byte[]{}, 49));
        adTemplate.watched = json.optBoolean(StringDecoder.decode(new byte[]{}, 34));
        adTemplate.swipeAngle = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 12));
        adTemplate.converted = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 78));
        // The cache flag uses the same kind of parsed-string fallback, so an absent key yields
        // whatever that string parses to rather than plain false.
        adTemplate.fromCache = json.optBoolean(StringDecoder.decode(new byte[]{}, 83), new Boolean(StringDecoder.decode(new byte[]{}, 124)).booleanValue());
        adTemplate.requestStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 67));
        adTemplate.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 143));
        adTemplate.showStartTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 91));
        adTemplate.addStartTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 64));
        adTemplate.showTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 13));
        adTemplate.notNetworkRequest = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 15));
        adTemplate.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 2));
        adTemplate.adLoadTotalTime = json.optLong(StringDecoder.decode(new byte[]{}, 67));
        adTemplate.adShowStartTimeStamp = json.optLong(StringDecoder.decode(new byte[]{}, 114));
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 123)));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 158)));
        adTemplate.isNativeRewardPreview = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 114));
        adTemplate.mInstallApkFromSDK = json.optBoolean(StringDecoder.decode(new byte[]{}, 32));
        adTemplate.mInstallApkFormUser = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 144));
        adTemplate.mClickOpenAppStore = json.optBoolean(StringDecoder.decode(new byte[]{}, 137));
        // The two trace strings get the same null-text guard as the other string fields.
        adTemplate.mDataLoadTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString()
                .equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString()
                .equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
        // For the download type, an absent key yields an integer parsed by z.parseInteger instead
        // of 0.
        adTemplate.downLoadType = json.optInt(StringDecoder.decode(new byte[]{}, 43), z.parseInteger(StringDecoder.decode(new byte[]{}, 105)).intValue());
    }

    // Writes the template into the given object (or a new one), mostly skipping default values.
    private static JSONObject m(AdTemplate adTemplate, JSONObject json) {
        // When the caller passes an object, keys are added to it in place, existing keys of the
        // same name are overwritten, and that same reference is returned. Only a null argument
        // gets a fresh object.
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String originJString = adTemplate.mOriginJString;
        // A string is written only when it is non-null and non-empty. On reading, an absent string
        // key comes back as empty, so null and empty both round-trip to empty.
        if (!(originJString == null || originJString.equals(""))) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 154), adTemplate.mOriginJString);
        }
        long posId = adTemplate.posId;
        // Zero numbers are left out in the same way, and false flags further down are too. The
        // reader's opt* calls turn them back into 0 and false, so the value survives a write and a
        // read.
        if (posId != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 73), posId);
        }
        int adStyle = adTemplate.adStyle;
        if (adStyle != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 70), adStyle);
        }
        int type = adTemplate.type;
        if (type != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 62), type);
        }
        int subType = adTemplate.subType;
        if (subType != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 4), subType);
        }
        int defaultType = adTemplate.defaultType;
        if (defaultType != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 183), defaultType);
        }
        int contentType = adTemplate.contentType;
        if (contentType != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 161), contentType);
        }
        // The info list goes to z.putValue with no empty or null check here.
        z.putValue(result, StringDecoder.decode(new byte[]{}, 78), adTemplate.adInfoList);
        String impAdExtra = adTemplate.impAdExtra;
        if (!(impAdExtra == null || impAdExtra.equals(""))) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 225), adTemplate.impAdExtra);
        }
        long llsid = adTemplate.llsid;
        if (llsid != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 184), llsid);
        }
        // Only a true flag is written; false is restored by optBoolean's default when the key is
        // read.
        if (adTemplate.mIsFromContent) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 165), adTemplate.mIsFromContent);
        }
        String extra = adTemplate.extra;
        if (!(extra == null || extra.equals(""))) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 126), adTemplate.extra);
        }
        String uniqueId = adTemplate.mUniqueId;
        if (!(uniqueId == null || uniqueId.equals(""))) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 107), adTemplate.mUniqueId);
        }
        long bidEcpm = adTemplate.mBidEcpm;
        if (bidEcpm != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 116), bidEcpm);
        }
        // Each nested model is written through z.a rather than putValue, with no null check in
        // this method. Any handling of a missing model therefore lies with z.a.
        z.a(result, StringDecryptKt.decryptString(new byte[]{}, 244), adTemplate.mAdScene);
        int realShowType = adTemplate.realShowType;
        if (realShowType != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 41), realShowType);
        }
        int initVoiceStatus = adTemplate.mInitVoiceStatus;
        if (initVoiceStatus != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 191), initVoiceStatus);
        }
        int mediaPlayerType = adTemplate.mMediaPlayerType;
        if (mediaPlayerType != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 190), mediaPlayerType);
        }
        z.a(result, StringDecryptKt.decryptString(new byte[]{}, 210), adTemplate.mVideoPlayerStatus);
        // These two times are written unconditionally. The reader falls back to a parsed default
        // for them, not to 0, so leaving out a zero could let it come back as that default
        // instead.
        z.putValue(result, StringDecoder.decode(new byte[]{}, 61), adTemplate.mOutClickTimeParam);
        z.putValue(result, StringDecoder.decode(new byte[]{}, 143), adTemplate.mVisibleTimeParam);
        int leftSlipStatus = adTemplate.mIsLeftSlipStatus;
        if (leftSlipStatus != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 134), leftSlipStatus);
        }
        int photoResponseType = adTemplate.mPhotoResponseType;
        if (photoResponseType != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 217), photoResponseType);
        }
        z.a(result, StringDecoder.decode(new byte[]{}, 156), adTemplate.mPageInfo);
        // The force-jump flag is always written for the same reason: its read side has its own
        // fallback rather than plain false.
        z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 76), adTemplate.mIsForceJumpLandingPage);
        boolean audioEnable = adTemplate.mIsAudioEnable;
        if (audioEnable) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 104), audioEnable);
        }
        boolean rewardVerifyCalled = adTemplate.mRewardVerifyCalled;
        if (rewardVerifyCalled) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 233), rewardVerifyCalled);
        }
        boolean webViewDownload = adTemplate.isWebViewDownload;
        if (webViewDownload) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 55), webViewDownload);
        }
        boolean watched = adTemplate.watched;
        if (watched) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 205), watched);
        }
        int swipeAngle = adTemplate.swipeAngle;
        if (swipeAngle != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 129), swipeAngle);
        }
        boolean converted = adTemplate.converted;
        if (converted) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 149), converted);
        }
        // fromCache is always written as well, because its reader also supplies a parsed fallback.
        // A false value therefore survives the round trip even if the fallback is true.
        z.putValue(result, StringDecoder.decode(new byte[]{}, 248), adTemplate.fromCache);
        long requestStartTime = adTemplate.requestStartTime;
        if (requestStartTime != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 159), requestStartTime);
        }
        long loadDataTime = adTemplate.loadDataTime;
        if (loadDataTime != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 160), loadDataTime);
        }
        long showStartTime = adTemplate.showStartTime;
        if (showStartTime != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 85), showStartTime);
        }
        long addStartTime = adTemplate.addStartTime;
        if (addStartTime != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 236), addStartTime);
        }
        long showTime = adTemplate.showTime;
        if (showTime != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 197), showTime);
        }
        boolean notNetworkRequest = adTemplate.notNetworkRequest;
        if (notNetworkRequest) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 127), notNetworkRequest);
        }
        long downloadDuration = adTemplate.downloadDuration;
        if (downloadDuration != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 21), downloadDuration);
        }
        long adLoadTotalTime = adTemplate.adLoadTotalTime;
        if (adLoadTotalTime != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 217), adLoadTotalTime);
        }
        long adShowStartTimeStamp = adTemplate.adShowStartTimeStamp;
        if (adShowStartTimeStamp != 0) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 118), adShowStartTimeStamp);
        }
        // The status info and pre-cache config follow the same z.a path as the other nested
        // models.
        z.a(result, StringDecoder.decode(new byte[]{}, 96), adTemplate.mAdStatusInfo);
        z.a(result, StringDecryptKt.decryptString(new byte[]{}, 171), adTemplate.adVideoPreCacheConfig);
        boolean nativeRewardPreview = adTemplate.isNativeRewardPreview;
        if (nativeRewardPreview) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 238), nativeRewardPreview);
        }
        boolean installApkFromSdk = adTemplate.mInstallApkFromSDK;
        if (installApkFromSdk) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 49), installApkFromSdk);
        }
        boolean installApkFormUser = adTemplate.mInstallApkFormUser;
        if (installApkFormUser) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 243), installApkFormUser);
        }
        boolean clickOpenAppStore = adTemplate.mClickOpenAppStore;
        if (clickOpenAppStore) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 209), clickOpenAppStore);
        }
        // The trace strings follow the usual rule and are written only when they are non-empty.
        String dataLoadTraceElement = adTemplate.mDataLoadTraceElement;
        if (!(dataLoadTraceElement == null || dataLoadTraceElement.equals(""))) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 38), adTemplate.mDataLoadTraceElement);
        }
        String dataCacheTraceElement = adTemplate.mDataCacheTraceElement;
        if (!(dataCacheTraceElement == null || dataCacheTraceElement.equals(""))) {
            z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 93), adTemplate.mDataCacheTraceElement);
        }
        // The download type is always written because its reader falls back to a parsed integer,
        // not 0. It is the last key, and the filled object is then returned.
        z.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 132), adTemplate.downLoadType);
        return result;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        // The cast throws ClassCastException for any other b_2 type. After the cast, l returns
        // with no change when json is null.
        l((AdTemplate) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        // Uses the same cast. The result is the caller's json, now filled, when one was passed,
        // and otherwise a new object.
        return m((AdTemplate) model, json);
    }
}
