// Stand-in for the Kuaishou ad SDK's JsDataHandler (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class JsDataHandler extends com.kwad.components.core.webview.jshandler.JsCallback {

    public static class Data extends com.kwad.sdk.core.response.a.a {
        public String data;
    }
    public JsDataHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0) { }

    public static class ResultData extends com.kwad.sdk.core.response.a.a {
        public com.kwad.sdk.core.response.model.AdResultData adResultData;

        public ResultData(com.kwad.sdk.core.response.model.AdResultData data) {
            adResultData = data;
        }
    }
}
