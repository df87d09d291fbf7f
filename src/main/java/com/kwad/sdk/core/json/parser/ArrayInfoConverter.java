/*
 * Fills ItemListInfo from JSON and writes it back. The model holds an item count, three string
 * lists and a nested ReflectBinding. parseJson and toJson cast the JsonModel and delegate to the
 * private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ItemListInfo;
import com.kwad.sdk.reflect.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoding.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArrayInfoConverter implements JsonParser {
    /**
     * A null json returns before anything else, leaving the old values in place. Otherwise each
     * list and the binding get a new instance on every parse. Earlier contents are therefore
     * dropped, and an absent array gives an empty list rather than null.
     */
    private static void fromJson(ItemListInfo itemListInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        itemListInfo.itemCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 222));
        itemListInfo.itemIds = new ArrayList<>();
        JSONArray itemIdsArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 41));
        int index = 0;
        if (itemIdsArray != null) {
            for (int i = 0; i < itemIdsArray.length(); i++) {
                // Each element is cast to String. A number, a nested object or a JSON null in the
                // array throws a ClassCastException, which stops the parse partway through.
                itemListInfo.itemIds.add((String) itemIdsArray.opt(i));
            }
        }
        itemListInfo.binding = new ReflectBinding();
        // The nested object is passed to the new binding's own parseJson. It is null when the key
        // is missing.
        itemListInfo.binding.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 167)));
        itemListInfo.tags = new ArrayList<>();
        JSONArray tagsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 173));
        if (tagsArray != null) {
            for (int i = 0; i < tagsArray.length(); i++) {
                itemListInfo.tags.add((String) tagsArray.opt(i));
            }
        }
        itemListInfo.extras = new ArrayList<>();
        JSONArray extrasArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 21));
        if (extrasArray != null) {
            // This loop uses the index declared earlier. It is still 0 here because the first two
            // loops use their own counters.
            while (index < extrasArray.length()) {
                itemListInfo.extras.add((String) extrasArray.opt(index));
                index++;
            }
        }
    }

    private static JSONObject toJson(ItemListInfo itemListInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (itemListInfo.itemCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 248), itemListInfo.itemCount);
        }
        // The lists and the binding are written without any emptiness check. Only itemCount is
        // skipped, when it is 0.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 48), itemListInfo.itemIds);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 23), itemListInfo.binding);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), itemListInfo.tags);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), itemListInfo.extras);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ItemListInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ItemListInfo) jsonModel, json);
    }
}
