// Stand-in for the Kuaishou ad SDK's crash monitor report config (not served by any registry): the monitor config it carries.
package com.kwad.sdk.crash.online.monitor.config;

import org.json.JSONObject;

public class MonitorReport extends com.kwad.sdk.core.response.a.a {
    public MonitorConfig config = new MonitorConfig();

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) return;
        config = new MonitorConfig();
        JSONObject inner = json.optJSONObject("config");
        config.parseJson(inner == null ? json : inner);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("config", config == null ? new JSONObject() : config.toJson());
        } catch (Exception ignored) {
        }
        return json;
    }
}
