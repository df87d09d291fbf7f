package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (not served by any registry): video play options
public class KsVideoPlayConfig {
    public final boolean showLandscape;
    public final boolean videoSoundEnable;

    KsVideoPlayConfig(Builder b) {
        this.showLandscape = b.showLandscape;
        this.videoSoundEnable = b.videoSoundEnable;
    }

    public static class Builder {
        private boolean showLandscape;
        private boolean videoSoundEnable = true;

        public Builder showLandscape(boolean landscape) { this.showLandscape = landscape; return this; }

        public Builder videoSoundEnable(boolean enable) { this.videoSoundEnable = enable; return this; }

        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(this); }
    }
}
