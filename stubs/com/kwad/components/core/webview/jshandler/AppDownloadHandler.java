// Stand-in for the Kuaishou ad SDK's AppDownloadHandler (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler {

    public static class AppDownloadInfo extends com.kwad.sdk.core.response.a.a {
        public String appId;
        public String appName;
        public boolean autoInstall;
        public boolean autoOpen;
        public String extra;
        public String extraUrl;
        public String icon;
        public String md5;
        public String pkgName;
        public boolean showProgress;
        public String sizeText;
        public int status;
        public int type;
        public String url;
        public String version;
        public int versionCode;
    }
}
