/*
 * Reads and writes the advertiser profile held in AdInfo.AdvertiserInfo: id, names, gender,
 * portrait URL, author texts, follow flag, fan count and brief. parseJson and toJson cast the
 * JsonModel and delegate to the private fromJson and toJson, which visit the fields in the same
 * order. On read, string fields go through optString, with a "null"-to-empty cleanup after each
 * one. On write, each field is emitted only when it is not at its default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoding.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdvertiserInfoConverter implements JsonParser {
    /**
     * Returns without touching the model when json is null. userId uses optLong and fansCount uses
     * optInt, and both are 0 when missing. followed uses optBoolean, which gives false when the
     * key is missing.
     */
    private static void fromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        String userIdKey = StringDecryptKt.decryptString(new byte[]{}, 122);
        advertiserInfo.userId = json.optLong(userIdKey);
        advertiserInfo.userName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 46));
        // optString returns a JSON null as the text "null". Each string field is reset to "" in
        // that case, which also discards a real value spelled "null".
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = json.optString(StringDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        String userGenderKey = StringDecoder.decode(new byte[]{}, 94);
        advertiserInfo.userGender = json.optString(userGenderKey);
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        String adAuthorTextKey = StringDecoder.decode(new byte[]{}, 84);
        advertiserInfo.adAuthorText = json.optString(adAuthorTextKey);
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        String authorIconGuideKey = StringDecryptKt.decryptString(new byte[]{}, 44);
        advertiserInfo.authorIconGuide = json.optString(authorIconGuideKey);
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        String followedKey = StringDecryptKt.decryptString(new byte[]{}, 125);
        advertiserInfo.followed = json.optBoolean(followedKey);
        String fansCountKey = StringDecryptKt.decryptString(new byte[]{}, 43);
        advertiserInfo.fansCount = json.optInt(fansCountKey);
        String briefKey = StringDecoder.decode(new byte[]{}, 154);
        advertiserInfo.brief = json.optString(briefKey);
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Creates a new object only when json is null; otherwise it fills and returns the one passed
     * in.
     */
    private static JSONObject toJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            String userIdKey = StringDecoder.decode(new byte[]{}, 210);
            JsonUtils.putValue(json, userIdKey, advertiserInfo.userId);
        }
        String userName = advertiserInfo.userName;
        // A null name and an empty name are treated alike and produce no key.
        if (!(userName == null || userName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), advertiserInfo.userName);
        }
        String rawUserName = advertiserInfo.rawUserName;
        if (!(rawUserName == null || rawUserName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), advertiserInfo.rawUserName);
        }
        String userGender = advertiserInfo.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), advertiserInfo.userGender);
        }
        String portraitUrl = advertiserInfo.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), advertiserInfo.portraitUrl);
        }
        String adAuthorText = advertiserInfo.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 14), advertiserInfo.adAuthorText);
        }
        String authorIconGuide = advertiserInfo.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 136), advertiserInfo.authorIconGuide);
        }
        // Only true is written; a false flag leaves the key absent, just as a false value would
        // read back by default.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 243), advertiserInfo.followed);
        }
        // A fansCount of 0 is left out, in the same way as a userId of 0 above.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), advertiserInfo.fansCount);
        }
        String brief = advertiserInfo.brief;
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 162), advertiserInfo.brief);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    /**
     * Returns whatever the private toJson returns: the caller's object, or a new one when the
     * caller passed null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }
}
