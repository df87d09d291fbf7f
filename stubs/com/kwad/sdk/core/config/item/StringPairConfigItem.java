// Stand-in for the Kuaishou ad SDK's StringPairConfigItem (not served by any registry): a String setting.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class StringPairConfigItem extends ConfigItem<String> {
    public StringPairConfigItem(String key, String defaultValue) { super(key, defaultValue); }
    public StringPairConfigItem(String key) { this(key, ""); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue(json.optString(getKey(), getDefault())); }
    @Override public void readFromPreferences(SharedPreferences sp) { if (sp != null) setValue(sp.getString(getKey(), getDefault())); }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { if (editor != null) editor.putString(getKey(), getValue()); }
}
