// Stand-in for the Kuaishou ad SDK's ExceptionReporter (not served by any registry).
package com.kwad.sdk.service;

public class ExceptionReporter {
    public static void gatherException(Throwable e) { ServiceProvider.reportSdkCaughtException(e); }
}
