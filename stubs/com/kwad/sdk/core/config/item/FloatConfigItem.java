// Stand-in for the Kuaishou ad SDK's FloatConfigItem (not served by any registry): a float config value with its default.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }
}
