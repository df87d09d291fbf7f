/*
 * Copies the four string fields of a TKAdLiveShopItemInfo (item id, image URL, title and price)
 * between JSON and the model. Each field is read with optString, and the text "null" becomes an
 * empty string. On write, each field is included only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoParser implements JsonParser {
    private static void parse(TKAdLiveShopItemInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string from optString, so after parsing no field is null.
        item.itemId = json.optString(StringDecoder.decode(new byte[0], 86));
        if (JSONObject.NULL.toString().equals(item.itemId)) {
            item.itemId = "";
        }
        item.imageUrl = json.optString(StringDecoder.decode(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(item.imageUrl)) {
            item.imageUrl = "";
        }
        item.title = json.optString(StringDecoder.decode(new byte[0], 182));
        if (JSONObject.NULL.toString().equals(item.title)) {
            item.title = "";
        }
        item.price = json.optString(StringDecoder.decode(new byte[0], 77));
        // Price is kept as a string, so any formatting in the JSON text passes through unchanged.
        if (JSONObject.NULL.toString().equals(item.price)) {
            item.price = "";
        }
    }

    private static JSONObject toJsonObject(TKAdLiveShopItemInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty and null values are both left out, so they read back as empty strings.
        if (item.itemId != null && !item.itemId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 139), item.itemId);
        }
        if (item.imageUrl != null && !item.imageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 228), item.imageUrl);
        }
        if (item.title != null && !item.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 255), item.title);
        }
        if (item.price != null && !item.price.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 237), item.price);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((TKAdLiveShopItemInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((TKAdLiveShopItemInfo) model, json);
    }
}
