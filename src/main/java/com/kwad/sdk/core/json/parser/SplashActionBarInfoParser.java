/*
 * Reads and writes an AdMatrixInfo.SplashActionBarInfo: a title string and a nested DownloadTexts
 * model. parseJson and toJson cast the model and forward to private static helpers. The title
 * follows the usual rule: read as "" when absent or null, written only when non-empty. The nested
 * model is read and written through its own parseJson and through JsonUtils.putJsonModel, not
 * field by field here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SplashActionBarInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.SplashActionBarInfoParser.parseFields((AdMatrixInfo.SplashActionBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.SplashActionBarInfoParser.writeFields((AdMatrixInfo.SplashActionBarInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashActionBarInfo.title = json.optString(StringDecryptKt.decryptString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            // optString reports a JSON null as "null", so it is converted to an empty title here.
            splashActionBarInfo.title = "";
        }
        // A fresh DownloadTexts replaces any earlier instance on every parse, so stale nested
        // values never survive; optJSONObject passes null when the key is absent or not an object.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 138)));
    }

    private static JSONObject writeFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = splashActionBarInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 139), splashActionBarInfo.title);
        }
        // The nested model is passed on with no null check, unlike the title, so whether an absent
        // downloadTexts writes anything is left to putJsonModel.
        JsonUtils.putJsonModel(json, StringDecryptKt.decryptString(new byte[]{}, 11), splashActionBarInfo.downloadTexts);
        return json;
    }
}
