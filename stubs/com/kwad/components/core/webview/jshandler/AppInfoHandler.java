// Stand-in for the Kuaishou ad SDK's AppInfoHandler (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {

    public static class AppInfo extends com.kwad.sdk.core.response.a.a {
        public String appName;
        public long appSize;
        public String extraInfo;
        public String icon;
        public String md5;
        public String pkgName;
        public String url;
        public String version;
        public int versionCode;
    }

    public static class AppInfoParams extends com.kwad.sdk.core.response.a.a {
        public String appId;
        public String appName;
        public String appVersion;
        public String deviceBrand;
        public String language;
        public String locale;
        public String manufacturer;
        public String model;
        public String networkType;
        public int osApi;
        public int osType;
        public int screenHeight;
        public int screenWidth;
        public String sdkApiVersion;
        public int sdkApiVersionCode;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public int statusBarHeight;
        public String systemVersion;
        public int titleBarHeight;
    }
}
