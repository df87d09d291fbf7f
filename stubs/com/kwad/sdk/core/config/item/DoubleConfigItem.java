// Stand-in for the Kuaishou ad SDK's DoubleConfigItem (not served by any registry): a Double setting.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) { super(key, defaultValue); }
    public DoubleConfigItem(String key) { this(key, 0d); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue(json.optDouble(getKey(), getDefault())); }
    @Override public void readFromPreferences(SharedPreferences sp) { if (sp != null) setValue(Double.longBitsToDouble(sp.getLong(getKey(), Double.doubleToLongBits(getDefault())))); }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { if (editor != null) editor.putLong(getKey(), Double.doubleToLongBits(getValue())); }
}
