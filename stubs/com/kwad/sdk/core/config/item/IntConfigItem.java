// Stand-in for the Kuaishou ad SDK's IntConfigItem (not served by any registry): a int setting.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, int defaultValue) { super(key, defaultValue); }
    public IntConfigItem(String key) { this(key, 0); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue(json.optInt(getKey(), getDefault())); }
    @Override public void readFromPreferences(SharedPreferences sp) { if (sp != null) setValue(sp.getInt(getKey(), getDefault())); }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { if (editor != null) editor.putInt(getKey(), getValue()); }
    public int getIntValue() { return getValue(); }
}
