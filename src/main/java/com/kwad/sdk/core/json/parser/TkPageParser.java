/*
 * Maps TkPageInfo, a page url, a title and a flag for hiding the title bar, to and from JSON via
 * static helpers behind the cast-and-delegate interface methods. Parsing turns absent or JSON-null
 * strings into "" and an absent flag into false; building skips empty or null strings and a false
 * flag, so defaults leave no keys behind.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TkPageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((TkPageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((TkPageInfo) jsonModel, json);
    }

    private static void parseFields(TkPageInfo tkPageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null comes back from optString as the text "null", which the check below replaces
        // with "".
        tkPageInfo.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(tkPageInfo.url)) {
            tkPageInfo.url = "";
        }
        tkPageInfo.title = json.optString(StringDecryptKt.decryptString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(tkPageInfo.title)) {
            tkPageInfo.title = "";
        }
        tkPageInfo.hideTitleBar = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 86));
    }

    private static JSONObject buildJson(TkPageInfo tkPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = tkPageInfo.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 222), tkPageInfo.url);
        }
        String title = tkPageInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 34), tkPageInfo.title);
        }
        // Only true is written; false is what parsing yields for a missing key.
        if (tkPageInfo.hideTitleBar) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 31), tkPageInfo.hideTitleBar);
        }
        return json;
    }
}
