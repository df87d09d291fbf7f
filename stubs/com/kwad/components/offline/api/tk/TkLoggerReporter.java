// Stand-in for the Kuaishou ad SDK's TkLoggerReporter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    public static com.kwad.components.offline.api.tk.TkLoggerReporter get() { return null; }
    public static void reportTKSODownload(java.lang.String p0, java.lang.Object p1) { }
    public static java.lang.Object reportTKSOLoad(java.lang.String p0, org.json.JSONObject p1) { return null; }
}
