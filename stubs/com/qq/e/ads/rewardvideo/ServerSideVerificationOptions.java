package com.qq.e.ads.rewardvideo;

// Stand-in for the GDT (YLH) ad SDK's ServerSideVerificationOptions (not served by any registry): reward verification options (kept nowhere)
public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setCustomData(String data) { return this; }

        public Builder setUserId(String userId) { return this; }

        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
