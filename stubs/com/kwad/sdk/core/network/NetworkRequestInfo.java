// Stand-in for the Kuaishou ad SDK's NetworkRequestInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.network;

public class NetworkRequestInfo extends com.kwad.sdk.commercial.model.CommercialBaseModel {
    // the request report (RequestReporter) also records these.
    public String remoteIp;
    public int retryFlag;
    public String host;
    public int httpCode;
    public String message;
    public int resultCode;
    public String url;
}
