// Stand-in for the Kuaishou ad SDK's AdLogConfig (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.adlog.queue;

public class AdLogConfig extends com.kwad.sdk.core.response.a.a {
    // the retry queue (AdLogQueue) reads the parsed values under these names.
    public boolean criticalOnly;
    public int maxRetryCount;
    public int maxQueueSize;
    public long expireSeconds;

    @Override
    public void afterParseJson(org.json.JSONObject json) {
        criticalOnly = retryEnabled;
        maxRetryCount = batchSize;
        maxQueueSize = maxCount;
        expireSeconds = interval;
    }

    public int batchSize;
    public boolean enabled;
    public long interval;
    public int maxCount;
    public boolean retryEnabled;
}
