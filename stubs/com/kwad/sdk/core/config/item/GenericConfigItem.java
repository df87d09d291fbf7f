// Stand-in for the Kuaishou ad SDK's GenericConfigItem (not served by any registry): a setting of any JSON value type, default null.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class GenericConfigItem<T> extends ConfigItem<T> {
    public GenericConfigItem(String key) { super(key, null); }

    @Override public void readFromJson(JSONObject json) { if (json != null && json.has(getKey())) setValue((T) json.opt(getKey())); }
    @Override public void readFromPreferences(SharedPreferences sp) { }
    @Override public void writeToEditor(SharedPreferences.Editor editor) { }
}
