package com.bytedance.sdk.openadsdk;

// Stand-in for the CSJ (Pangle) ad SDK's TTAdConfig (not served by any registry): the init configuration
public class TTAdConfig {
    private final String appId;

    TTAdConfig(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String name) { return this; }

        public Builder useMediation(boolean use) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
