/*
 * Holds the reward coupon settings as public static config items, each built from a key produced
 * at class-load time by StringDecoder.decode or StringDecryptKt.decrypt and a typed default (int,
 * boolean, float or string). All 18 items are constructed together when the class initializes, and
 * init() lets a caller trigger that initialization before any item is read.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class RewardConfig {
    /**
     * Calling this empty method still initializes the class, because invoking a static method runs
     * the static field initializers, so every item below exists once it returns; the annotation
     * names ConfigManager's initConfigList as its caller.
     */
    @InvokeBy(
            invokerClass = ConfigManager.class,
            methodId = "initConfigList")
    public static void init() {

    }

    /**
     * Each item takes its key from a decode call on a byte array with a per-field second argument,
     * and its default from the second constructor argument, here 0.
     */
    public static IntConfigItem couponEnabled = new IntConfigItem(StringDecoder.decode(new byte[]{}, 210), 0);
    public static IntConfigItem couponMaxShowCount = new IntConfigItem(StringDecryptKt.decrypt(new byte[]{}, 62), 15);
    public static IntConfigItem couponTimesLimit = new IntConfigItem(StringDecoder.decode(new byte[]{}, 148), 0);
    public static BooleanConfigItem couponAutoClose = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 228), false);
    /**
     * String items here default to an empty string and boolean items to false.
     */
    public static StringConfigItem couponTitleText = new StringConfigItem(StringDecoder.decode(new byte[]{}, 239), "");
    public static StringConfigItem couponDescText = new StringConfigItem(StringDecoder.decode(new byte[]{}, 100), "");
    public static IntConfigItem couponStartDelay = new IntConfigItem(StringDecryptKt.decrypt(new byte[]{}, 151), 0);
    public static IntConfigItem couponShowDuration = new IntConfigItem(StringDecoder.decode(new byte[]{}, 114), 0);
    public static IntConfigItem couponHideDuration = new IntConfigItem(StringDecryptKt.decrypt(new byte[]{}, 143), 0);
    public static IntConfigItem couponDialogDelayMs = new IntConfigItem(StringDecoder.decode(new byte[]{}, 123), 3000);
    public static IntConfigItem couponRepeatCount = new IntConfigItem(StringDecryptKt.decrypt(new byte[]{}, 118), 1);
    public static FloatConfigItem couponScaleRatio = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 34), 0F);
    public static BooleanConfigItem couponShakeEnabled = new BooleanConfigItem(StringDecryptKt.decrypt(new byte[]{}, 171), false);
    public static IntConfigItem couponAnimCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 225), 0);
    public static BooleanConfigItem couponSoundEnabled = new BooleanConfigItem(StringDecryptKt.decrypt(new byte[]{}, 219), false);
    public static IntConfigItem couponFrameCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 89), 0);
    public static BooleanConfigItem couponVibrateEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 192), false);
    public static BooleanConfigItem couponAutoPlayEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 250), false);

}
