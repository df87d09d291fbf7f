// Stand-in for the Kuaishou ad SDK's FloatConfigItem (not served by any registry): a float setting.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) { super(key, defaultValue); }
    public FloatConfigItem(String key) { this(key, 0f); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue((float) json.optDouble(getKey(), getDefault())); }
    @Override public void readFromPreferences(SharedPreferences sp) { if (sp != null) setValue(sp.getFloat(getKey(), getDefault())); }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { if (editor != null) editor.putFloat(getKey(), getValue()); }
}
