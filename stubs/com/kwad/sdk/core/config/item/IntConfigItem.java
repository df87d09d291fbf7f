// Stand-in for the Kuaishou ad SDK's IntConfigItem (not served by any registry): a int config value with its default.
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
