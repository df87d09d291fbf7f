package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's BDAdConfig (not served by any registry): init does nothing (no ad service)
import android.content.Context;

public class BDAdConfig {
    private final String appsid;

    BDAdConfig(String appsid) { this.appsid = appsid; }

    public void init() { }

    public String getAppsid() { return appsid; }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public Builder setAppName(String name) { return this; }

        public Builder putExtraParam(String key, String value) { return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(appsid); }
    }
}
