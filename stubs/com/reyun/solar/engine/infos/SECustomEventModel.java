// Stand-in for the SolarEngine attribution SDK's custom event model (not served by any registry).
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel {
    public SECustomEventModel(String eventName, JSONObject preProperties, JSONObject customProperties) {
    }
}
