/*
 * Copies an ad style configuration between AdInfo.AdStyleConfInfo and a JSONObject. The two public
 * methods take the general b_2 type, cast it to AdStyleConfInfo and pass it to the static a (read
 * from JSON) or b (write to JSON). Reading sets every field from the JSON, and missing keys fall
 * back to the opt* defaults of 0 or false, except three int fields whose fallback comes from
 * JsonUtils.parseInteger. Writing puts nested objects through z.a and omits many scalar fields
 * while they are 0 or false, so a written object carries only non-default values for those fields.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class as implements d_2 {
    /**
     * The cast throws ClassCastException if obj is any other b_2 type, so callers must pair this
     * converter with AdStyleConfInfo only.
     */
    @Override
    public void a(b_2 obj, JSONObject json) {
        a((AdInfo.AdStyleConfInfo) obj, json);
    }

    @Override
    public JSONObject b(b_2 obj, JSONObject json) {
        return b((AdInfo.AdStyleConfInfo) obj, json);
    }

    private static void a(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // A null json leaves every field of the target unchanged instead of resetting it.
        if (json != null) {
            // When the key is absent or its value is not numeric, optInt returns the second
            // argument, which is the Integer from parseInteger unboxed with intValue.
            adStyleConfInfo.fullScreenSkipShowTime = json.optInt(StringDecryptKt.decryptString(new byte[0], 146), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decode(new byte[0], 112)).intValue());
            adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(StringDecryptKt.decryptString(new byte[0], 130), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decode(new byte[0], 130)).intValue());
            // optLong returns 0 for an absent or non-numeric key, which matches the writer
            // skipping this field when it is 0.
            adStyleConfInfo.closeDelaySeconds = json.optLong(StringDecryptKt.decryptString(new byte[0], 190));
            adStyleConfInfo.playableCloseSeconds = json.optLong(StringDecoder.decode(new byte[0], 166));
            adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(StringDecryptKt.decryptString(new byte[0], 191));
            // A new nested object replaces any earlier one on every parse, even when optJSONObject
            // finds no such key and passes null to parseJson.
            adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
            adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 193)));
            // optBoolean yields false when the key is absent, the same value the writer leaves
            // out.
            adStyleConfInfo.adPushSwitch = json.optBoolean(StringDecryptKt.decryptString(new byte[0], 21));
            adStyleConfInfo.adPushShowAfterTime = json.optInt(StringDecoder.decode(new byte[0], 216));
            // Like the first two ints, this falls back to a parsed default rather than 0 when the
            // key is missing.
            adStyleConfInfo.adPushIntervalTime = json.optInt(StringDecoder.decode(new byte[0], 26), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decode(new byte[0], 232)).intValue());
            adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
            adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 102)));
            adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(StringDecryptKt.decryptString(new byte[0], 55));
            adStyleConfInfo.adPushDownloadJumpType = json.optInt(StringDecoder.decode(new byte[0], 91));
            adStyleConfInfo.actionBarType = json.optInt(StringDecryptKt.decryptString(new byte[0], 201));
            adStyleConfInfo.endCardType = json.optInt(StringDecryptKt.decryptString(new byte[0], 166));
            adStyleConfInfo.confirmCardType = json.optInt(StringDecoder.decode(new byte[0], 48));
            adStyleConfInfo.innerAdType = json.optInt(StringDecryptKt.decryptString(new byte[0], 53));
        }
    }

    private static JSONObject b(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // With no json passed in, a new object is created and returned; otherwise the caller's
        // object is changed in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // This field and the next are written even when 0, unlike most scalars below.
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 53), adStyleConfInfo.fullScreenSkipShowTime);
        com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 67), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Skipped when 0; for example a closeDelaySeconds of 0 adds no key, and optLong on read
        // gives 0 again for the missing key.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 80), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 21), adStyleConfInfo.playableCloseSeconds);
        }
        // Only true is written; false is left out because optBoolean restores it on read.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 67), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        com.kwad.sdk.utils.z.a(json, StringDecryptKt.decryptString(new byte[0], 33), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 241), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 58), adStyleConfInfo.adPushShowAfterTime);
        }
        // Written with no check, so 0 is stored as a real value.
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 154), adStyleConfInfo.adPushIntervalTime);
        com.kwad.sdk.utils.z.a(json, StringDecoder.decode(new byte[0], 48), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 119), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 89), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 88), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 10), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 41), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[0], 125), adStyleConfInfo.innerAdType);
        }
        return json;
    }
}
