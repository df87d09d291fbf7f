/*
 * Copies a com.kwad.sdk.core.webview.d.b.b between a JSONObject and its fields: a nested
 * AdTemplate and the two strings aLn and extra. The public methods cast the b_2 argument and
 * delegate to the static reader a or writer b. Reading turns a JSON null string into "", and
 * writing leaves out strings that are null or empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class au implements d_2 {
    @Override
    public void a(b_2 obj, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b.b) obj, json);
    }

    @Override
    public JSONObject b(b_2 obj, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b.b) obj, json);
    }

    private static void a(com.kwad.sdk.core.webview.d.b.b templateInfo, JSONObject json) {
        if (json != null) {
            templateInfo.adTemplate = new AdTemplate();
            // A new AdTemplate is made on every parse and filled from the sub-object, which is
            // null when the key is absent.
            templateInfo.adTemplate.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[0], 225)));
            templateInfo.aLn = json.optString(StringDecryptKt.decryptString(new byte[0], 83));
            // optString gives "null" for a JSON null value, and this comparison maps it back to
            // "".
            if (JSONObject.NULL.toString().equals(templateInfo.aLn)) {
                templateInfo.aLn = "";
            }
            templateInfo.extra = json.optString(StringDecoder.decode(new byte[0], 18));
            if (JSONObject.NULL.toString().equals(templateInfo.extra)) {
                templateInfo.extra = "";
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.core.webview.d.b.b templateInfo, JSONObject json) {
        // Without a target object a new one is created; otherwise the given one is filled and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.z.a(json, StringDecoder.decode(new byte[0], 207), templateInfo.adTemplate);
        // Strings that are null or "" add no key, so a missing key reads back as "" through
        // optString.
        if (!(templateInfo.aLn == null || templateInfo.aLn.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 202), templateInfo.aLn);
        }
        if (!(templateInfo.extra == null || templateInfo.extra.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[0], 159), templateInfo.extra);
        }
        return json;
    }
}
