// Stand-in for the Kuaishou ad SDK's ResourceInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.webview.resource.model;

public class ResourceInfo extends com.kwad.sdk.core.response.a.a {
    // the offline resource loader (OfflineResourceLoader) keeps where the file is and its headers.
    public String filePath;
    public String host;
    public ResponseHeaders responseHeaders = new ResponseHeaders();

    public static class ResponseHeaders extends com.kwad.sdk.core.response.a.a {
        public String primaryValue;
        public String secondaryValue;
        public String tertiaryValue;
    }

    public String contentEncoding;
    public String mimeType;
    public com.kwad.sdk.core.webview.resource.model.WebViewParams params;
    public int status;
    public String url;
}
