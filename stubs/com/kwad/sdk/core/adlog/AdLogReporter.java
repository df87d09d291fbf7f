// Stand-in for the Kuaishou ad SDK's AdLogReporter (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.adlog;

public class AdLogReporter {
    // P8: the ad action logs (an app launched from an ad page, an install action); there is never a shown ad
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
}
