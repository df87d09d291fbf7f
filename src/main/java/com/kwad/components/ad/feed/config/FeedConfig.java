/*
 * Declares two config items for the feed click guide, an on/off flag defaulting to false and a
 * style number defaulting to 0, each keyed by a string decoded when the class loads.
 */
package com.kwad.components.ad.feed.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.crypto.text.StringDecryptKt;

public final class FeedConfig {
    public static BooleanConfigItem clickGuideEnable = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[0],76), false);
    public static IntConfigItem clickGuideStyle = new IntConfigItem(StringDecryptKt.decryptString(new byte[0],148), 0);

    /**
     * Has an empty body, so calling it only forces the class to load and its static items to be
     * created.
     */
    @InvokeBy(
            invokerClass = ConfigManager.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
