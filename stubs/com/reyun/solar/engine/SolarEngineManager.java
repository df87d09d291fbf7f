// Stand-in for the SolarEngine attribution SDK's SolarEngineManager (not served by any registry): called members
// only. It initialises locally (code 0) and sends nothing; no attribution is found (the listener gets a failure,
// getAttribution() is null) and tracked events go nowhere.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

public class SolarEngineManager {
    /** The error code the listener gets: no attribution without a network. */
    public static final int ATTRIBUTION_NONE = -1;

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
    }

    public void setChannel(String channel) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionFail(ATTRIBUTION_NONE);
        }
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
    }

    public JSONObject getAttribution() {
        return null;
    }

    public String getDistinctId() {
        return "";
    }

    public void trackAppRegister(SERegisterEventModel model) {
    }

    public void trackPurchase(SEPurchaseEventModel model) {
    }

    public void track(SECustomEventModel model) {
    }
}
