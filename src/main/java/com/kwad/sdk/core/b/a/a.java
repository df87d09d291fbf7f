/*
 * Maps ABParams to and from JSON through the d_2 interface. Reading copies four int fields and one
 * string field. A JSON null string is turned into an empty string. Writing adds only non-zero ints
 * and non-empty strings, so default values are left out of the output.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.z;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class a implements d_2 {
    /**
     * model must be an ABParams, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((ABParams) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((ABParams) model, json);
    }

    private static void a(ABParams params, JSONObject json) {
        // A null json leaves every field of params unchanged.
        if (json != null) {
            // optInt yields 0 when the key is missing or not numeric.
            params.videoBlackAreaClick = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 46));
            params.videoBlackAreaNewStyle = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 11));
            params.drawActionBarTimes = json.optString(StringDecoder.decode(new byte[]{}, 192));
            // optString turns a JSON null into the text "null". Resetting it to an empty string
            // means it is later skipped when writing.
            if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
                params.drawActionBarTimes = "";
            }
            params.showVideoAtH5 = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 205));
            params.playableStyle = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 95));
        }
    }

    private static JSONObject b(ABParams params, JSONObject json) {
        // When a json object is supplied, it is filled and returned as is, so the caller's object
        // is modified.
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero is skipped, and reading a missing key gives 0 again, so zero round-trips as an
        // absent key.
        if (params.videoBlackAreaClick != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 97), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 144), params.videoBlackAreaNewStyle);
        }
        // Null and empty strings are both left out.
        if (params.drawActionBarTimes != null && !params.drawActionBarTimes.equals("")) {
            z.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 145), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            z.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 179), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            z.putValue(result, StringDecoder.decode(new byte[]{}, 251), params.playableStyle);
        }
        return result;
    }
}
