// Stand-in for the Kuaishou ad SDK's ReportManager (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.report;


public class ReportManager {
    public static void report(ReportAction a0) { }
    public static void report(ReportAction a0, boolean immediate) { report(a0); }
}
