// Stand-in for the Kuaishou ad SDK's ReportService (not served by any registry): receives the network request reports; they go to the SDK log.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.log.LogDispatcher;

public interface ReportService {
    default void report(NetworkResult result) { LogDispatcher.d("ReportService", String.valueOf(result)); }
    default void report(NetworkRequestInfo info) { LogDispatcher.d("ReportService", String.valueOf(info)); }
}
