/*
 * Converts an AdLogInfo record to and from an org.json object, one field at a time. parseJson and
 * toJson are the two entry points. Each casts the generic model to AdLogInfo and hands it to a
 * private static helper, so the class keeps no state and one instance can serve any number of
 * calls. Reading overwrites every field from the JSON through the opt accessors, which fall back
 * to defaults instead of throwing, and it builds two nested models through their own parseJson.
 * Writing goes the other way and skips numeric fields equal to zero and string fields that are
 * null or empty, so the output carries only values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Handles AdLogInfo only: both overrides cast without checking, so passing any other JsonModel
 * raises ClassCastException before any field is touched.
 */
public final class AdLogJsonParser implements JsonParser {

    /**
     * Fills the given model in place and returns nothing; a null json leaves the model exactly as
     * it was.
     */
    @Override
    public final void parseJson(JsonModel model,JSONObject json) {
        parseAdLogInfo((AdLogInfo)model,json);
    }

    /**
     * The result is the caller's json when one is passed, or a fresh object otherwise, so callers
     * should keep the return value rather than rely on their own reference.
     */
    @Override
    public final JSONObject toJson(JsonModel model,JSONObject json) {
        return toAdLogInfo((AdLogInfo)model,json);
    }

    /**
     * Each field is read once with the opt accessor that matches its Java type: optInt and optLong
     * give 0, optString gives an empty string, optJSONObject gives null and optDouble gives NaN
     * for absent keys. info itself must be non-null, since it is dereferenced without a check.
     */
    private static void parseAdLogInfo(AdLogInfo info,JSONObject json) {

        // Returning early leaves every field with its old value, which differs from an empty JSON
        // object: that resets every field to its default.
        if (json == null) {
            return;
        }
        {
            // A new AdTemplate is created on every non-null parse, even when the nested object is
            // missing, so any template attached earlier is always replaced. How a null argument is
            // handled is left to AdTemplate.parseJson.
            info.adTemplate = new AdTemplate();
            info.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 95)));
        }
        // optJSONObject returns null when the key is missing or holds something other than an
        // object, so extraJson can end up null after parsing.
        info.extraJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 145));
        // optInt converts numeric strings and doubles, so a value of "7" reads as 7 and 7.9 reads
        // as 7, while an absent or non-numeric value reads as 0.
        info.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 46));
        info.clickType = json.optInt(StringDecoder.decode(new byte[]{}, 163));
        info.closeType = json.optInt(StringDecoder.decode(new byte[]{}, 188));
        info.itemType = json.optInt(StringDecoder.decode(new byte[]{}, 220));
        info.sceneType = json.optInt(StringDecoder.decode(new byte[]{}, 100));
        info.pageType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 0));
        // A missing key yields an empty string here, and the check below clears the JSON-null
        // case, so pageSource is never null once parsing finishes.
        info.pageSource = json.optString(StringDecryptKt.decryptString(new byte[]{}, 26));
        // optString 对 JSON null 返回 "null"，统一转为空串
        if (JSONObject.NULL.toString().equals(info.pageSource)) {
            info.pageSource = "";
        }
        // optLong truncates doubles the same way, so 1500.9 becomes 1500, and an absent key gives
        // 0.
        info.duration = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 38));
        info.retryCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 219));
        info.timestamp = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 228));
        info.adnType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 13));
        info.adnName = json.optString(StringDecoder.decode(new byte[]{}, 245));
        // The same clearing is repeated for each string field. Because it compares text, a sender
        // that stores the word null as an ordinary string value also gets an empty field back.
        if (JSONObject.NULL.toString().equals(info.adnName)) {
            info.adnName = "";
        }
        info.adnPositionId = json.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(info.adnPositionId)) {
            info.adnPositionId = "";
        }
        info.adnSessionId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(info.adnSessionId)) {
            info.adnSessionId = "";
        }
        info.adnExtra = json.optString(StringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(info.adnExtra)) {
            info.adnExtra = "";
        }
        // adnResult and adnErrorCode are independent reads: nothing here requires an error code to
        // be set only when the result signals failure.
        info.adnResult = json.optInt(StringDecoder.decode(new byte[]{}, 73));
        info.adnErrorCode = json.optInt(StringDecoder.decode(new byte[]{}, 3));
        info.adnMaterialType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 146));
        info.adnMaterialUrl = json.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(info.adnMaterialUrl)) {
            info.adnMaterialUrl = "";
        }
        info.materialCount = json.optInt(StringDecoder.decode(new byte[]{}, 181));
        info.contentType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 239));
        info.contentId = json.optString(StringDecoder.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(info.contentId)) {
            info.contentId = "";
        }
        info.interactionType = json.optInt(StringDecoder.decode(new byte[]{}, 140));
        info.interactionInfo = json.optString(StringDecryptKt.decryptString(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(info.interactionInfo)) {
            info.interactionInfo = "";
        }
        // The status and type integers are copied as they come, with no range check, so negative
        // or unknown codes pass straight into the record.
        info.installStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 108));
        info.downloadSource = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 214));
        info.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 250));
        info.downloadUrl = json.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(info.downloadUrl)) {
            info.downloadUrl = "";
        }
        info.packageName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
        // errorCode and errorType default to 0 when absent, which the writer below treats as unset
        // and leaves out.
        info.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 9));
        info.errorType = json.optInt(StringDecoder.decode(new byte[]{}, 125));
        info.errorMessage = json.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(info.errorMessage)) {
            info.errorMessage = "";
        }
        info.errorDetail = json.optString(StringDecryptKt.decryptString(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(info.errorDetail)) {
            info.errorDetail = "";
        }
        info.cacheStatus = json.optInt(StringDecoder.decode(new byte[]{}, 205));
        info.cacheType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 122));
        // loadDuration is read on its own and is not computed from loadStartTime and loadEndTime,
        // so the three values can disagree if the source does.
        info.loadStartTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 235));
        info.loadEndTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 126));
        info.loadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 237));
        info.loadType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 230));
        info.loadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 141));
        info.downloadStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 112));
        info.playStatus = json.optInt(StringDecoder.decode(new byte[]{}, 116));
        {
            // Like adTemplate, logExtra is always replaced with a new AdLog.AdLogExtra instance,
            // whatever the nested value holds.
            info.logExtra = new AdLog.AdLogExtra();
            info.logExtra.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 18)));
        }
        info.playType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 91));
        info.playDuration = json.optLong(StringDecoder.decode(new byte[]{}, 191));
        info.playCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 34));
        info.playPosition = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 11));
        info.bidType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 200));
        // optDouble falls back to NaN, not 0, when the key is missing or cannot be converted, so
        // bidPrice is the one numeric field whose default is not zero.
        info.bidPrice = json.optDouble(StringDecryptKt.decryptString(new byte[]{}, 162));
        info.bidId = json.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(info.bidId)) {
            info.bidId = "";
        }
        info.bidStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 123));
        info.winStatus = json.optInt(StringDecoder.decode(new byte[]{}, 28));
        info.adxResult = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 234));
        info.lossReason = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 26));
        info.rankIndex = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 233));
        info.adCount = json.optInt(StringDecoder.decode(new byte[]{}, 95));
        info.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 146));
        info.adSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        // This is the last field read. Nothing after it depends on the order of the reads above,
        // because each one writes a distinct field of info.
        info.adSourceName = json.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(info.adSourceName)) {
            info.adSourceName = "";
        }
    }

    /**
     * Writes the record into json in the fixed order below. Numbers are written only when nonzero
     * and strings only when non-null and non-empty. Android's JSONObject keeps insertion order, so
     * this sequence is also the order in which the keys appear when the object is turned into
     * text.
     */
    private static JSONObject toAdLogInfo(AdLogInfo info,JSONObject json) {

        // Passing null is allowed and produces a brand-new object; otherwise, keys already present
        // in the caller's object may be overwritten by the puts below.
        if (json == null) {
            json = new JSONObject();
        }
        // The two nested models and extraJson are handed over without a null or zero guard; what
        // happens for a null value is decided inside JsonUtils.putModel and putValue.
        JsonUtils.putModel(json,StringDecryptKt.decryptString(new byte[]{},
                43),info.adTemplate);
        JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                56),info.extraJson);
        // Zero means unset: actionType 3 produces an entry, while actionType 0 produces none, and
        // a reader using optInt turns the absent entry back into 0.
        if (info.actionType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    150),info.actionType);
        }
        if (info.clickType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},159),info.clickType);
        }
        if (info.closeType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    22),info.closeType);
        }
        if (info.itemType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    242),info.itemType);
        }
        if (info.sceneType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    109),info.sceneType);
        }
        if (info.pageType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    43),info.pageType);
        }
        // The field is copied to a local so that the null test and the empty test check the same
        // reference. An empty string counts as unset, like the empty string the parser stores for
        // missing keys.
        String pageSource = info.pageSource;
        if (pageSource != null && !pageSource.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    131),info.pageSource);
        }
        // duration is a long compared with the int literal 0, which widens, so any nonzero value
        // is written, including negatives such as -1.
        if (info.duration != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    30),info.duration);
        }
        // The check is != rather than > 0, so a negative retryCount is still written.
        if (info.retryCount != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    4),info.retryCount);
        }
        if (info.timestamp != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    27),info.timestamp);
        }
        if (info.adnType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    118),info.adnType);
        }
        String adnName = info.adnName;
        if (adnName != null && !adnName.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    238),info.adnName);
        }
        String adnPositionId = info.adnPositionId;
        if (adnPositionId != null && !adnPositionId.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    110),info.adnPositionId);
        }
        String adnSessionId = info.adnSessionId;
        if (adnSessionId != null && !adnSessionId.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    13),info.adnSessionId);
        }
        String adnExtra = info.adnExtra;
        if (adnExtra != null && !adnExtra.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},11),info.adnExtra);
        }
        // adnResult is written even when adnErrorCode is 0, and the reverse, since each has its
        // own guard.
        if (info.adnResult != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    252),info.adnResult);
        }
        if (info.adnErrorCode != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    158),info.adnErrorCode);
        }
        if (info.adnMaterialType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    121),info.adnMaterialType);
        }
        String adnMaterialUrl = info.adnMaterialUrl;
        if (adnMaterialUrl != null && !adnMaterialUrl.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    215),info.adnMaterialUrl);
        }
        if (info.materialCount != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    111),info.materialCount);
        }
        if (info.contentType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    254),info.contentType);
        }
        String contentId = info.contentId;
        if (contentId != null && !contentId.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    65),info.contentId);
        }
        if (info.interactionType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    37),info.interactionType);
        }
        String interactionInfo = info.interactionInfo;
        if (interactionInfo != null && !interactionInfo.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},150),info.interactionInfo);
        }
        if (info.installStatus != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    17),info.installStatus);
        }
        if (info.downloadSource != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    179),info.downloadSource);
        }
        if (info.downloadType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    173),info.downloadType);
        }
        String downloadUrl = info.downloadUrl;
        if (downloadUrl != null && !downloadUrl.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    189),info.downloadUrl);
        }
        String packageName = info.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},44),info.packageName);
        }
        // Error fields follow the same rule: errorCode 404 is written, and errorCode 0 is left out
        // entirely.
        if (info.errorCode != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    75),info.errorCode);
        }
        if (info.errorType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    44),info.errorType);
        }
        String errorMessage = info.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    230),info.errorMessage);
        }
        String errorDetail = info.errorDetail;
        if (errorDetail != null && !errorDetail.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    226),info.errorDetail);
        }
        if (info.cacheStatus != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    131),info.cacheStatus);
        }
        if (info.cacheType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},207),info.cacheType);
        }
        // Each load time is guarded on its own, so a record with only loadStartTime set writes
        // just that one key.
        if (info.loadStartTime != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    194),info.loadStartTime);
        }
        if (info.loadEndTime != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    130),info.loadEndTime);
        }
        if (info.loadDuration != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    171),info.loadDuration);
        }
        if (info.loadType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    74),info.loadType);
        }
        if (info.loadStatus != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    136),info.loadStatus);
        }
        if (info.downloadStatus != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    52),info.downloadStatus);
        }
        if (info.playStatus != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    157),info.playStatus);
        }
        // logExtra sits between playStatus and playType in the output order, and it is written
        // unconditionally, like adTemplate at the start.
        JsonUtils.putModel(json,StringDecryptKt.decryptString(new byte[]{},
                        242),
                info.logExtra);
        if (info.playType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    161),info.playType);
        }
        if (info.playDuration != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    68),info.playDuration);
        }
        // playCount and playPosition are ints even though playDuration is a long; each is compared
        // against 0 in its own type.
        if (info.playCount != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    23),info.playCount);
        }
        if (info.playPosition != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    183),info.playPosition);
        }
        if (info.bidType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    155),info.bidType);
        }
        // NaN compares unequal to 0, so a NaN price, the optDouble default when parsing, passes
        // this check and is handed to putValue.
        if (info.bidPrice != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    83),info.bidPrice);
        }
        String bidId = info.bidId;
        if (bidId != null && !bidId.equals("")) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    205),info.bidId);
        }
        // Bid status, win status and adx result are independent flags here: no combination is
        // enforced before writing.
        if (info.bidStatus != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    150),info.bidStatus);
        }
        if (info.winStatus != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    240),info.winStatus);
        }
        if (info.adxResult != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    2),info.adxResult);
        }
        if (info.lossReason != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    29),info.lossReason);
        }
        if (info.rankIndex != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    60),info.rankIndex);
        }
        if (info.adCount != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    161),info.adCount);
        }
        if (info.adStyle != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    67),info.adStyle);
        }
        // adSourceType and adSourceName are checked separately, so either can appear in the output
        // without the other.
        if (info.adSourceType != 0) {
            JsonUtils.putValue(json,StringDecryptKt.decryptString(new byte[]{},
                    177),info.adSourceType);
        }
        // This is the final string field; like the others, a null or empty name leaves no key in
        // the output.
        String adSourceName = info.adSourceName;
        if (adSourceName != null && !adSourceName.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},
                    162),info.adSourceName);
        }
        // The returned reference is the object that was filled in, so chained calls see every
        // value written above.
        return json;
    }
}
