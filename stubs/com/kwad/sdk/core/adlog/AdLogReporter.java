// Stand-in for the Kuaishou ad SDK's AdLogReporter (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.adlog;

public class AdLogReporter {
    // the ad action logs (an app launched from an ad page, an install action); there is never a shown ad
    // here, so they only go to the SDK log.
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType) {
        com.kwad.sdk.core.log.LogDispatcher.d("AdLogReporter", String.valueOf(actionType));
    }

    public static void reportLaunchSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type,
                                           com.kwad.sdk.core.adlog.info.AdLogInfo info) {
        reportAction(adTemplate, type);
    }

    public static void reportLaunchFailure(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type,
                                           com.kwad.sdk.core.adlog.info.AdLogInfo info) {
        reportAction(adTemplate, -type);
    }


    public static class AdLogResult extends com.kwad.sdk.core.response.a.a {
        public int code;
        public String msg;
    }
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p1, java.lang.Object p2) { }
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, long p2, int p3, long p4, java.lang.Object p5) { }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, java.lang.Object p2) { }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) { report(p0, p1, null); }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p1, org.json.JSONObject p2) { }
    public static void reportAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) { }
    public static void reportPlayEnd(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1) { }
    public static void reportWithBuilder(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.Object p2) { }
    public static void reportDownloadAction(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, int p2) { }
    public static void reportStatus(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) { }
    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, java.lang.Object p2) { }
    public static void reportEndCardHide(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) { }
    public static void reportEndCardShow(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) { }
    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, org.json.JSONObject p2) { }
    public static void reportAdClick(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p1, org.json.JSONObject p2) { }
    public static void reportAdShow(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p2) { }
    public static void reportElementShow(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, java.lang.Object p2) { }
    public static void reportAdShow(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    // the components pass their page's report extras too
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType, Object extData) {
        reportAction(adTemplate, actionType);
    }
    public static void reportWithExtra(java.lang.Object p0, int p1, java.lang.Object p2) { }
}
