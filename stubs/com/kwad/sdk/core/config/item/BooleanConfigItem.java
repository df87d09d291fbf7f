// Stand-in for the Kuaishou ad SDK's BooleanConfigItem (not served by any registry): a boolean config value with its default.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public BooleanConfigItem(String key) {
        this(key, false);
    }
}
