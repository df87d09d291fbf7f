/*
 * Declares the interstitial config items as static fields, each pairing a key produced by a decode
 * call with a starting value; the items are created when the class loads, and the empty init
 * method exists so that ConfigManager's config list setup loads the class.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class InterstitialConfigs {

    public static IntConfigItem countLimitConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 252), 0);
    public static IntConfigItem intervalConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 172), 0);
    /**
     * Starts at 1, unlike the zero values of the neighbouring int items.
     */
    public static IntConfigItem maxShowConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 42), 1);
    public static IntConfigItem dailyLimitConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 243), 0);
    /**
     * Starts at 999, far above the other items' starting values.
     */
    public static IntConfigItem maxCountConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 200), 999);
    public static IntConfigItem resetConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 24), 0);
    /**
     * The only boolean item here, and it starts false.
     */
    public static BooleanConfigItem enabledConfig = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 27), false);
    public static IntConfigItem cooldownConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 51), 0);
    /**
     * Starts at 3.
     */
    public static IntConfigItem retryLimitConfig = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 11), 3);

    // Called while the config list is set up; loading this class creates the items above.
    @InvokeBy(invokerClass = ConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }
}
