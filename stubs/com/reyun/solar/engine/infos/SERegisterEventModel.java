// Stand-in for the SolarEngine attribution SDK's register event model (not served by any registry).
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SERegisterEventModel {
    public SERegisterEventModel(String registerType, String registerStatus, JSONObject customProperties) {
    }
}
