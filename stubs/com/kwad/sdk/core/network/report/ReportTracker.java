// Stand-in for the Kuaishou ad SDK's ReportTracker (not served by any registry): the network request report a
// request fills step by step and sends at the end (RequestReporter implements it).
package com.kwad.sdk.core.network.report;

public interface ReportTracker {
    ReportTracker startTiming();
    ReportTracker markWaitStartOverride();
    ReportTracker computeWaitTimeOverride();
    ReportTracker markFirstByteOverride();
    ReportTracker markRequestSent();
    ReportTracker markResponseStartOverride();
    ReportTracker markResponseEndOverride();
    ReportTracker setDuration(long bytes);
    ReportTracker setStatusCode(int httpCode);
    ReportTracker markSuccess(int status);
    ReportTracker setResult(int result);
    ReportTracker setRetried(int retryCount);
    ReportTracker setUrl(String url);
    ReportTracker setHost(String host);
    ReportTracker setErrorMessage(String msg);
    ReportTracker setRemoteIp(String ip);
    ReportTracker setRequestId(String requestId);
    void report();
}
