// Stand-in for the Kuaishou ad SDK's AdLogData (not served by any registry).
package com.kwad.sdk.core.adlog;

public class AdLogData {
    public static class AdLogExtra {
        /** 1 when the log went through the retry queue. */
        public int retryMode;
    }
}
