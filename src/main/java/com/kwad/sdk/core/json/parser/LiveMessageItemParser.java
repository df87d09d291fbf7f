/*
 * Converts a live-message item, made up of a user name and a content string, to and from a
 * JSONObject. The public methods cast the model to the nested item type and delegate to the static
 * helpers. Empty strings are left out on write. On read both fields end up non-null: a missing key
 * gives "", and a literal "null" is also cleared to "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LiveMessageItemParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
    }

    private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo itemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty names are treated alike and produce no key.
        String userName = itemInfo.userName;
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), itemInfo.userName);
        }
        String content = itemInfo.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 208), itemInfo.content);
        }
        return json;
    }

    private static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo itemInfo, JSONObject json) {
        // A null object leaves both fields as they were instead of clearing them.
        if (json == null) {
            return;
        }
        itemInfo.userName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 8));
        // optString renders JSON null as "null"; this keeps that text out of the model.
        if (JSONObject.NULL.toString().equals(itemInfo.userName)) {
            itemInfo.userName = "";
        }
        itemInfo.content = json.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(itemInfo.content)) {
            itemInfo.content = "";
        }
    }
}
