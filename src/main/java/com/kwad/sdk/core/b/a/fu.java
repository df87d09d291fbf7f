/*
 * Maps the two int fields of j.a, azo and azp, to and from JSON, casting the b_2 model to j.a
 * before handing it to private static versions.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.config.item.j;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class fu implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((j.a) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((j.a) jsonModel, jsonObject);
    }

    /**
     * A missing key falls back to the integer JsonUtils.parseInteger derives from a decoded
     * string. That fallback is computed on every call, even when the key is present. With a null
     * json the config is left as it was.
     */
    private static void a(j.a config, JSONObject json) {
        if (null == json) {
            return;
        }

        config.azo = json.optInt(StringDecoder.decodeString(new byte[]{}, 12),
                                 com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decodeString(new byte[]{}, 155)).intValue());
        config.azp = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 25),
                                 com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decodeString(new byte[]{}, 222)).intValue());
    }

    /**
     * Unlike the ImpInfo writer, both values are passed to z.putValue with no zero check.
     */
    private static JSONObject b(j.a config, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        z.putValue(json, StringDecoder.decodeString(new byte[]{}, 40), config.azo);
        z.putValue(json, StringDecoder.decodeString(new byte[]{}, 198), config.azp);

        return json;
    }
}
