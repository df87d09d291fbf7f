package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's RequestParameters (not served by any registry): request parameters (kept nowhere)
public class RequestParameters {
    public static class Builder {
        public Builder setWidth(int width) { return this; }

        public Builder setHeight(int height) { return this; }

        public Builder addExtra(String key, String value) { return this; }

        public Builder downloadAppConfirmPolicy(int policy) { return this; }

        public RequestParameters build() { return new RequestParameters(); }
    }
}
