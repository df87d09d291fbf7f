// Stand-in for the Kuaishou ad SDK's ObjectConfigItem (not served by any registry): a setting holding a JSON object (kept as its text).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class ObjectConfigItem extends ConfigItem<Object> {
    public ObjectConfigItem(String key, Object defaultValue) { super(key, defaultValue); }
    public ObjectConfigItem(String key, String defaultValue, boolean unused) { super(key, defaultValue); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue(json.opt(getKey())); }
    @Override public void readFromPreferences(SharedPreferences sp) {
        if (sp != null && sp.contains(getKey())) {
            try {
                setValue(new JSONObject(sp.getString(getKey(), "{}")));
            } catch (Exception ignored) {
            }
        }
    }
    @Override public void writeToEditor(SharedPreferences.Editor editor) {
        if (editor != null && getValue() != null) editor.putString(getKey(), String.valueOf(getValue()));
    }
}
