// Stand-in for the Kuaishou ad SDK's commercial logger registration (not served by any registry).
package com.kwad.sdk.commercial.logger;

public class CommercialLogger {
    public static void register() { com.kwad.sdk.commercial.CommercialLogger.register(); }
}
