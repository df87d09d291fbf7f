/*
 * Maps AdLabelImpl to and from JSON through the d_2 interface. It covers two int fields, five
 * string fields and one long field. Reading uses optInt, optString and optLong and turns JSON null
 * strings into empty strings. Writing skips zero numbers and null or empty strings, so only fields
 * that carry a value appear in the output.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.z;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class aa implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdLabelImpl) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdLabelImpl) model, json);
    }

    private static void a(AdLabelImpl adLabelImpl, JSONObject json) {
        // A null json leaves adLabelImpl unchanged.
        if (json != null) {
            // A missing or non-numeric key yields 0.
            adLabelImpl.thirdAge = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 135));
            adLabelImpl.thirdGender = json.optInt(StringDecoder.decode(new byte[]{}, 255));
            adLabelImpl.thirdInterest = json.optString(StringDecryptKt.decrypt(new byte[]{}, 0));
            // optString returns the text "null" for a JSON null. It is replaced with an empty
            // string so that writing skips the field. The same step follows each string below.
            if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
                adLabelImpl.thirdInterest = "";
            }
            adLabelImpl.prevTitle = json.optString(StringDecryptKt.decrypt(new byte[]{}, 191));
            if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
                adLabelImpl.prevTitle = "";
            }
            adLabelImpl.postTitle = json.optString(StringDecryptKt.decrypt(new byte[]{}, 254));
            if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
                adLabelImpl.postTitle = "";
            }
            adLabelImpl.historyTitle = json.optString(StringDecryptKt.decrypt(new byte[]{}, 126));
            if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
                adLabelImpl.historyTitle = "";
            }
            adLabelImpl.channel = json.optString(StringDecoder.decode(new byte[]{}, 164));
            if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
                adLabelImpl.channel = "";
            }
            // optLong yields 0 when the key is missing, which matches the zero check used when
            // writing.
            adLabelImpl.cpmBidFloor = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 204));
        }
    }

    private static JSONObject b(AdLabelImpl adLabelImpl, JSONObject json) {
        // Fills and returns the caller's json when one is given, otherwise a new object.
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero numbers are omitted, so reading back a missing key restores the same 0.
        if (adLabelImpl.thirdAge != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 35), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 111), adLabelImpl.thirdGender);
        }
        // Null and empty strings are omitted. The same rule applies to every string field below.
        if (adLabelImpl.thirdInterest != null && !adLabelImpl.thirdInterest.equals("")) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 39), adLabelImpl.thirdInterest);
        }
        if (adLabelImpl.prevTitle != null && !adLabelImpl.prevTitle.equals("")) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 25), adLabelImpl.prevTitle);
        }
        if (adLabelImpl.postTitle != null && !adLabelImpl.postTitle.equals("")) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 179), adLabelImpl.postTitle);
        }
        if (adLabelImpl.historyTitle != null && !adLabelImpl.historyTitle.equals("")) {
            z.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 62), adLabelImpl.historyTitle);
        }
        if (adLabelImpl.channel != null && !adLabelImpl.channel.equals("")) {
            z.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 205), adLabelImpl.channel);
        }
        // A zero cpmBidFloor is omitted like the int fields.
        if (adLabelImpl.cpmBidFloor != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 156), adLabelImpl.cpmBidFloor);
        }
        return result;
    }
}
