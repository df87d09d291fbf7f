// Stand-in for the Kuaishou ad SDK's ExceptionGatherer (not served by any registry).
package com.kwad.sdk.service;

public class ExceptionGatherer {
    public static void gatherException(Throwable e) { ServiceProvider.reportSdkCaughtException(e); }
}
