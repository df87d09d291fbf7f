// Stand-in for the Kuaishou ad SDK's StringConfigItem (not served by any registry): a String config value with its default.
package com.kwad.sdk.core.config.item;

public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public StringConfigItem(String key) {
        this(key, "");
    }
}
