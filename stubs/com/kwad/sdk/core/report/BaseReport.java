// Stand-in for the Kuaishou ad SDK's BaseReport (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.report;

import android.content.Context;

public class BaseReport {
    public BaseReport(Context a0, String a1, int a2, String a3) {}
    public BaseReport() {}
}
