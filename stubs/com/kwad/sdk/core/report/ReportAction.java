// Stand-in for the Kuaishou ad SDK's ReportAction (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.report;


public class ReportAction {
    public Object playerState;
    public ReportAction(long a0) {}
    public ReportAction() {}
}
