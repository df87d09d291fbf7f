// Stand-in for the Kuaishou ad SDK's LongConfigItem (not served by any registry): a long setting.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, long defaultValue) { super(key, defaultValue); }
    public LongConfigItem(String key) { this(key, 0L); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue(json.optLong(getKey(), getDefault())); }
    @Override public void readFromPreferences(SharedPreferences sp) { if (sp != null) setValue(sp.getLong(getKey(), getDefault())); }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { if (editor != null) editor.putLong(getKey(), getValue()); }
}
