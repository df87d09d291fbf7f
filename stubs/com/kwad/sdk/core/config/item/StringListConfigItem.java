// Stand-in for the Kuaishou ad SDK's StringListConfigItem (not served by any registry): a list-of-texts setting (a JSON array).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StringListConfigItem extends ConfigItem<List<String>> {
    public StringListConfigItem(String key, List<String> defaultValue) { super(key, defaultValue); }

    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        return list;
    }

    @Override public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) setValue(toList(json.optJSONArray(getKey())));
    }

    @Override public void readFromPreferences(SharedPreferences sp) {
        if (sp == null || !sp.contains(getKey())) return;
        try {
            setValue(toList(new JSONArray(sp.getString(getKey(), "[]"))));
        } catch (Exception ignored) {
        }
    }

    @Override public void writeToEditor(SharedPreferences.Editor editor) {
        if (editor != null && getValue() != null) editor.putString(getKey(), new JSONArray(getValue()).toString());
    }
}
