// Stand-in for the Kuaishou ad SDK's CrashReporter (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.core.crash;


public class CrashReporter {
    public static void reportSdkCaughtException(Throwable a0) { }
}
