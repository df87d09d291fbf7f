package com.bytedance.sdk.openadsdk.mediation.ad;

// Stand-in for the CSJ (Pangle) ad SDK's MediationAdSlot (not served by any registry): mediation request options (kept nowhere)
public class MediationAdSlot {
    public static class Builder {
        public Builder setUseSurfaceView(boolean use) { return this; }

        public Builder setMuted(boolean muted) { return this; }

        public Builder setSplashShakeButton(boolean on) { return this; }

        public Builder setBidNotify(boolean notify) { return this; }

        public Builder setExtraObject(String key, Object value) { return this; }

        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
