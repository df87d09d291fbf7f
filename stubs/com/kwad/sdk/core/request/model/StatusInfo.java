// Stand-in for the Kuaishou ad SDK's StatusInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.a.a {
    public int errorCode;
    public java.util.List<com.kwad.sdk.core.request.model.RequestItem> items;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public int resultCode;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;

    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.a.a {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.a.a {
        public boolean enableRotate;
        public boolean enableShake;
    }

    public static class SplashAdInfo extends com.kwad.sdk.core.response.a.a {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends com.kwad.sdk.core.response.a.a {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
    }
}
