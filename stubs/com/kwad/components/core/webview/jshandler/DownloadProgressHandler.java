// Stand-in for the Kuaishou ad SDK's DownloadProgressHandler (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class DownloadProgressHandler {

    public static class DownloadProgress extends com.kwad.sdk.core.response.a.a {
        public double percent;
        public long soFarBytes;
        public double speed;
        public int status;
        public long totalBytes;
    }

    public static class Params extends com.kwad.sdk.core.response.a.a {
        public String value;
    }

    public static class Progress extends com.kwad.sdk.core.response.a.a {
        public double progress;
        public double rate;
        public long soFarBytes;
        public int status;
        public long totalBytes;
    }
}
