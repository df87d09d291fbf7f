// Stand-in for the Kuaishou ad SDK's ExceptionReporter service (not served by any registry): caught SDK errors go to the SDK log.
package com.kwad.sdk.service.api;

public interface ExceptionReporter {
    default void gatherException(Throwable e) { com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e); }
}
