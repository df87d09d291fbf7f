/*
 * Declares three static integer config items with defaults 0, 5 and 0, built once in the static
 * initializer. Calling the empty init method loads this class, which runs that initializer so the
 * items exist; the annotation ties it to ConfigManager's initConfigList.
 */
package com.kwad.components.ad.fullscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.l.y.dlJG;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

public final class FullscreenConfig {
    public static IntConfigItem dailyShowLimit;
    public static IntConfigItem showCountLimit;
    public static IntConfigItem showIntervalLimit ;

    static {
        dailyShowLimit = new IntConfigItem(dlJG.oOOo0oOo(new byte[]{}, 220), 0);
        // Defaults to 5; ShowRecordStore.shouldShow compares today's show count against a limit
        // read through FullscreenConfigReader.getShowCountLimit.
        showCountLimit = new IntConfigItem(oOOo0oOo.oOOo0oOo(new byte[]{}, 111), 5);
        showIntervalLimit = new IntConfigItem(dlJG.oOOo0oOo(new byte[]{}, 244), 0);
    }

    /**
     * The empty body is enough, because any call to a static method first runs the static block
     * above.
     */
    @InvokeBy(
            invokerClass = ConfigManager.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
