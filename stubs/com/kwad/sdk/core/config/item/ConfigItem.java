// Stand-in for the Kuaishou ad SDK's config item base (not served by any registry): a key and a default value, registered with ConfigManager; the
// value stays the default until a config answer sets it (no config server answers here).
package com.kwad.sdk.core.config.item;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        com.kwad.sdk.core.config.ConfigManager.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getDefault() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
