// Stand-in for the Kuaishou ad SDK's ConfigItem (not served by any registry): one remote setting with its key and default. Each item
// registers itself with the SDK's ConfigRegistry, which fills it from the config JSON and the SDK's preferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigRegistry;

import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private volatile T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigRegistry.register(this);
    }

    public String getKey() { return key; }
    public T getValue() { return value; }
    public void setValue(T value) { this.value = value; }
    public T getDefault() { return defaultValue; }

    /** Reads the item's value from the config JSON (the key must be present). */
    public abstract void readFromJson(JSONObject json);

    public abstract void readFromPreferences(SharedPreferences sp);

    public abstract void writeToEditor(SharedPreferences.Editor editor);
}
