// Stand-in for the Kuaishou ad SDK's AdLogInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.adlog.report;

public class AdLogInfo extends com.kwad.sdk.core.response.a.a {
    public int actionType;
    public int errorCode;
    public String errorMessage;
    public boolean retried;
    public int retryCount;
    public int sendCount;
    public int sendType;
    public int status;
    public long timestamp;
}
