/*
 * Converts the two string fields of m.a, ZC and packageName, between the object and JSON, casting
 * the b_2 model to m.a and handing it to private static versions.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.m;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class fw implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((m.a) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((m.a) jsonModel, jsonObject);
    }

    /**
     * A null json leaves packageInfo unchanged. A missing key gives "" from optString, and a JSON
     * null gives "null", which the checks below turn into "".
     */
    private static void a(m.a packageInfo, JSONObject json) {
        if (null == json) {
            return;
        }

        packageInfo.ZC = json.optString(StringDecryptKt.decryptString(new byte[]{}, 89));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(packageInfo.ZC)) {
            packageInfo.ZC = "";
        }
        // packageName gets the same cleanup of the "null" text as ZC.
        packageInfo.packageName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    /**
     * Only non-null, non-empty strings are written. A packageInfo with both fields set to "" adds
     * no keys, so a null json comes back as a new, empty JSONObject.
     */
    private static JSONObject b(m.a packageInfo, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        if (null != packageInfo.ZC && !packageInfo.ZC.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 184), packageInfo.ZC);
        }
        if (null != packageInfo.packageName && !packageInfo.packageName.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 117), packageInfo.packageName);
        }

        return json;
    }
}
