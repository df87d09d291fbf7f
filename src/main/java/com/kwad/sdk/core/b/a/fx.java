/*
 * Copies the five numeric fields of m.b (status, progress, soFarBytes, totalBytes and ZD) between
 * the object and JSON, casting the b_2 model to m.b and handing it to private static versions.
 * Reading sets any missing key to 0, and writing leaves out every field equal to 0.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.m;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class fx implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((m.b) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((m.b) jsonModel, jsonObject);
    }

    /**
     * A null json returns early. Otherwise all five fields are overwritten: a json lacking the
     * progress key sets progress to 0.
     */
    private static void a(m.b status, JSONObject json) {
        if (null == json) {
            return;
        }

        status.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 118));
        status.progress = json.optInt(StringDecoder.decodeString(new byte[]{}, 135));
        // The byte counts use optLong, so values above Integer.MAX_VALUE (2147483647) are kept.
        // status, progress and ZD stay ints.
        status.soFarBytes = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 158));
        status.totalBytes = json.optLong(StringDecoder.decodeString(new byte[]{}, 166));
        status.ZD = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 96));
    }

    /**
     * Zero is treated as unset. With status 0 and progress 0, no keys are added for them, and both
     * still read back as 0 through the optInt default.
     */
    private static JSONObject b(m.b status, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        if (status.status != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 238), status.status);
        }
        if (status.progress != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 27), status.progress);
        }
        if (status.soFarBytes != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 171), status.soFarBytes);
        }
        if (status.totalBytes != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 171), status.totalBytes);
        }
        if (status.ZD != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 99), status.ZD);
        }

        return json;
    }
}
