// Stand-in for the Kuaishou ad SDK's JsAdStatusHandler (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class JsAdStatusHandler {

    public static class ErrorInfo extends com.kwad.sdk.core.response.a.a {
        public int errorCode;
        public boolean errorHandled;
        public long errorTime;
        public int errorType;
    }

    public static class Params extends com.kwad.sdk.core.response.a.a {
        public String extraValue;
        public String primaryValue;
        public String secondaryValue;
    }

    public static class StatusInfo extends com.kwad.sdk.core.response.a.a {
        public String status;
    }

    public static class StatusParams extends com.kwad.sdk.core.response.a.a {
    }
}
