/*
 * Converts a list of live-message items to and from a JSONObject that holds them under one array
 * key. Writing hands the whole list to JsonUtils.putValue. Reading rebuilds the list by creating
 * one item per array element and letting each item parse its own object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveMessageListParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, json);
    }

    private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList messageList, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is passed with no null or empty check made here.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), messageList.adLiveMessageInfos);
        return json;
    }

    private static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList messageList, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing array leaves an empty
        // list rather than the old contents.
        messageList.adLiveMessageInfos = new ArrayList();
        JSONArray items = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 31));
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo itemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject gives null for a non-object element, but an item is still added,
                // so the list length equals the array length.
                itemInfo.parseJson(items.optJSONObject(i));
                messageList.adLiveMessageInfos.add(itemInfo);
            }
        }
    }
}
