// Stand-in for the Kuaishou ad SDK's BooleanConfigItem (not served by any registry): a boolean setting.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, boolean defaultValue) { super(key, defaultValue); }
    public BooleanConfigItem(String key) { this(key, false); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue(json.optBoolean(getKey(), getDefault())); }
    @Override public void readFromPreferences(SharedPreferences sp) { if (sp != null) setValue(sp.getBoolean(getKey(), getDefault())); }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { if (editor != null) editor.putBoolean(getKey(), getValue()); }
    public boolean isEnabled() { return getValue(); }
}
