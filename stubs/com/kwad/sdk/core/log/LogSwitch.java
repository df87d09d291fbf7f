// Stand-in for the Kuaishou ad SDK's LogSwitch (not served by any registry): debug logging is off in this build.
package com.kwad.sdk.core.log;

public class LogSwitch {
    public static boolean isDebug = false;
}
