package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PatchAdInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        fillFromJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, jSONObject);
    }

    private static void fillFromJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key; the check below also turns a JSON null into "",
        // so callers never see the text "null".
        patchAdInfo.weakStyleIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong gives 0 for a missing or non-numeric value, which toJsonObject also treats as
        // unset.
        patchAdInfo.weakStyleAppearTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 118));
        // The fallback for a missing flag comes from a decoded string through new Boolean(String),
        // which is true only when that text equals "true" ignoring case and false for any other
        // text.
        patchAdInfo.weakStyleEnableClose = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 124), new Boolean(StringDecoder.decode(new byte[]{}, 42)).booleanValue());
        // typePortrait reads as 0 when the key is absent, the same value toJsonObject skips.
        patchAdInfo.typePortrait = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 187));
        patchAdInfo.strongStyleCardUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 139));
        patchAdInfo.strongStyleTitle = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // Same fallback rule as weakStyleEnableClose, but with its own decoded default text, so
        // the two flags can default differently.
        patchAdInfo.strongStyleEnableClose = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 100), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 205)).booleanValue());
        // The show times are read separately from the appear times and default to 0 on their own.
        patchAdInfo.weakStyleShowTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 114));
        patchAdInfo.strongStyleShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 242));
    }

    private static JSONObject toJsonObject(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        // A null target gets a fresh object; otherwise fields are added into the caller's object,
        // which is also the return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when non-null and non-empty, so weakStyleIcon set to "" adds
        // no key at all.
        String str = patchAdInfo.weakStyleIcon;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), patchAdInfo.weakStyleIcon);
        }
        String str2 = patchAdInfo.weakStyleTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 110), patchAdInfo.weakStyleTitle);
        }
        String str3 = patchAdInfo.weakStyleDownloadingTitle;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), patchAdInfo.weakStyleDownloadingTitle);
        }
        String str4 = patchAdInfo.weakStyleAdMark;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 50), patchAdInfo.weakStyleAdMark);
        }
        // Zero longs count as unset: weakStyleAppearTime 0 adds nothing, while 1500 is written as
        // 1500.
        long j = patchAdInfo.weakStyleAppearTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 177), j);
        }
        // A boolean has no unset value here, so weakStyleEnableClose is put every time, false
        // included.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), patchAdInfo.weakStyleEnableClose);
        // typePortrait follows the numeric rule: 0 is skipped, any other value such as 1 is
        // written.
        int i = patchAdInfo.typePortrait;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 254), i);
        }
        // The card URL is skipped when empty, like the other strings.
        String str5 = patchAdInfo.strongStyleCardUrl;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 32), patchAdInfo.strongStyleCardUrl);
        }
        long j2 = patchAdInfo.strongStyleAppearTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 207), j2);
        }
        String str6 = patchAdInfo.strongStyleTitle;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), patchAdInfo.strongStyleTitle);
        }
        String str7 = patchAdInfo.strongStyleSubTitle;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 76), patchAdInfo.strongStyleSubTitle);
        }
        String str8 = patchAdInfo.strongStyleAdMark;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 193), patchAdInfo.strongStyleAdMark);
        }
        // Like the weak flag, strongStyleEnableClose is written without any check.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 67), patchAdInfo.strongStyleEnableClose);
        // Both show times are written last and only when non-zero.
        long j3 = patchAdInfo.weakStyleShowTime;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), j3);
        }
        long j4 = patchAdInfo.strongStyleShowTime;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 103), j4);
        }
        return jSONObject;
    }
}
