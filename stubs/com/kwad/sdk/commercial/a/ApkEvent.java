// Stand-in for the Kuaishou ad SDK's ApkEvent (not served by any registry): app install events go to the commercial log.
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

public class ApkEvent {
    public static void reportInstallFailed(AdTemplate template, int code, String detail) {
        CommercialLogger.report(EventBuilder.create().setCategory("apk_install_failed").setType(code));
    }

    public static void reportInstallFormUser(AdTemplate template) {
        CommercialLogger.report(EventBuilder.create().setCategory("apk_install_from_user"));
    }
}
