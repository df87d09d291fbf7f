// Stand-in for the Kuaishou ad SDK's PlayerStateUtils (not served by any registry): packs the player choice flags into one int.
package com.kwad.sdk.utils;

public class PlayerStateUtils {
    public static int buildState(boolean softForced, boolean globalConfig, boolean hwDecoder, boolean hwEnabled,
                                 boolean fallback, boolean preload, int playerType) {
        int state = playerType << 6;
        if (softForced) state |= 1;
        if (globalConfig) state |= 1 << 1;
        if (hwDecoder) state |= 1 << 2;
        if (hwEnabled) state |= 1 << 3;
        if (fallback) state |= 1 << 4;
        if (preload) state |= 1 << 5;
        return state;
    }
}
