// Stand-in for the Kuaishou ad SDK's commercial reporter (not served by any registry): hands events to CommercialLogger.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.b_2;

public class CommercialReporter {
    public static void report(EventBuilder event) { CommercialLogger.report(event); }

    public static void report(String category, b_2 msg) {
        CommercialLogger.report(EventBuilder.create().setCategory(category).setMsg(msg));
    }

    public static void track(String category, b_2 msg) { report(category, msg); }
}
