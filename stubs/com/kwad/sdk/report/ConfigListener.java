// Stand-in for the Kuaishou ad SDK's report config listener (not served by any registry).
package com.kwad.sdk.report;

public interface ConfigListener {
    default void onConfigChanged(String json) { }
}
