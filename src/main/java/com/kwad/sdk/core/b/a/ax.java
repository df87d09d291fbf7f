/*
 * Copies an ad tracking log between an AdTrackLog object and a JSONObject, in both directions. The
 * public a and b overrides take the generic b_2 model, cast it to AdTrackLog and hand off to the
 * private static reader a or writer b. The reader fills the model's fields in place. The writer
 * adds fields to the caller's JSON object, or to a new one when none is given, and returns it.
 * Neither direction keeps any state of its own between calls.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.z;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ax implements d_2 {

    /**
     * Passing a b_2 that is not an AdTrackLog fails here with a ClassCastException before any
     * field is read.
     */
    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((AdTrackLog) model, jsonObject);
    }

    /**
     * Returns whatever the static writer returns: the caller's object when one was passed,
     * otherwise a newly created one.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdTrackLog) model, jsonObject);
    }

    /**
     * Overwrites every listed field of the model. A null jsonObject returns at once and leaves all
     * current values in place, whereas an empty object resets them to "" or 0.
     */
    private static void a(AdTrackLog adTrackLog, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // A JSON null read as a string becomes "null"; store it as empty instead
        adTrackLog.templateId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId))
            adTrackLog.templateId = "";
        adTrackLog.sceneId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId))
            adTrackLog.sceneId = "";
        // optInt gives 0 when the key is missing or its value cannot be coerced to a number. A
        // numeric string such as "2" becomes 2. An absent switch therefore reads as 0, the same
        // value the writer leaves out.
        adTrackLog.preLandingPageSwitch = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 150));
        adTrackLog.preLandingPageShowType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 253));
        adTrackLog.adLiveSwitch = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 202));
        adTrackLog.adTkLiveSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 63));
        adTrackLog.adLiveComponentReady = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 240));
        adTrackLog.serverCheckSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 159));
        adTrackLog.rewardAdvanceSwitch = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 8));
        adTrackLog.rewardSkipShowTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 58));
        adTrackLog.isPlugin = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 214));
        // apiSdkVersion is handled the same way as templateId and sceneId. These three are the
        // only string fields here, and each gets the "null" check.
        adTrackLog.apiSdkVersion = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion))
            adTrackLog.apiSdkVersion = "";
        adTrackLog.rewardDetailStatusBarHeight = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 234));
        adTrackLog.rewardDetailCallPositionY = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 175));
        adTrackLog.screenOrientation = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 54));
    }

    /**
     * Fields are written in the same order they are read. Each write is independent, so the order
     * affects only the order of insertion, not the result.
     */
    private static JSONObject b(AdTrackLog adTrackLog, JSONObject jsonObject) {
        JSONObject jsonObject2 = jsonObject;
        if (jsonObject2 == null)
            jsonObject2 = new JSONObject();
        // Only non-default values are written
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 66), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 39), adTrackLog.sceneId);
        }
        // Only exactly 0 is skipped. A negative value such as -1 is still written, so a reader
        // using the same keys would see -1 and not the default.
        if (adTrackLog.preLandingPageSwitch != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 253), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 118), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 181), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 196), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 163), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 237), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 156), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 133), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 72), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 43), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            z.putValue(jsonObject2, StringDecryptKt.decryptString(new byte[]{}, 107), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 48), adTrackLog.rewardDetailCallPositionY);
        }
        // Example: if screenOrientation is 1 and every other field is 0 or empty, the returned
        // object gains only the key for screenOrientation.
        if (adTrackLog.screenOrientation != 0) {
            z.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 169), adTrackLog.screenOrientation);
        }
        return jsonObject2;
    }
}
