// Stand-in for the Kuaishou ad SDK's MonitorReport (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.crash.online.monitor.config;

import org.json.JSONObject;

public class MonitorReport {
    public Object config;
    public void parseJson(JSONObject a0) { }
    public Object toJson() { return null; }
}
