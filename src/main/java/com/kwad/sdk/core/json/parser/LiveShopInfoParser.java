/*
 * Moves the status, title, url and price of a live shop item between the model and a JSONObject.
 * toJson and parseJson cast to the nested shop-info type and call the static helpers. A zero
 * status and null or empty strings are omitted on write. On read every string is made non-null,
 * with a missing key or a literal "null" both becoming "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LiveShopInfoParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, json);
    }

    private static JSONObject writeFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo shopInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = shopInfo.status;
        // A status of 0 is not stored; optInt returns 0 for a missing key, so a reader gets the
        // same value.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 23), status);
        }
        String title = shopInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 231), shopInfo.title);
        }
        String url = shopInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 25), shopInfo.url);
        }
        String price = shopInfo.price;
        // Price is carried as text, so whatever format it holds is written unchanged and never
        // parsed here.
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 48), shopInfo.price);
        }
        return json;
    }

    private static void parseFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo shopInfo, JSONObject json) {
        // With no object, the fields keep their current values.
        if (json == null) {
            return;
        }
        shopInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 74));
        shopInfo.title = json.optString(StringDecryptKt.decrypt(new byte[]{}, 21));
        // optString surfaces JSON null as "null"; each string field maps it to "", so later checks
        // need only test for empty.
        if (JSONObject.NULL.toString().equals(shopInfo.title)) {
            shopInfo.title = "";
        }
        shopInfo.url = json.optString(StringDecryptKt.decrypt(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(shopInfo.url)) {
            shopInfo.url = "";
        }
        shopInfo.price = json.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(shopInfo.price)) {
            shopInfo.price = "";
        }
    }
}
