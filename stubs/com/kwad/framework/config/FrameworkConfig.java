// Stand-in for the Kuaishou ad SDK's FrameworkConfig (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.framework.config;


public class FrameworkConfig {
    public static boolean isDebug;
    public static boolean playerSwitchOn;
}
