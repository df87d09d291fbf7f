// Stand-in for the Kuaishou ad SDK's DownloadInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.commercial.a;

public class DownloadInfo extends com.kwad.sdk.core.response.a.a {
    public String appName;
    public String downloadId;
    public long downloadTime;
    public int errorCode;
    public int extraCode;
    public String filePath;
    public String packageName;
    public long startTime;
    public int status;
    public long totalBytes;
    public String url;
}
