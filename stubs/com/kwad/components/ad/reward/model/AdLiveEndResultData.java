// Stand-in for the Kuaishou ad SDK's AdLiveEndResultData (not served by any registry): the live room's end-of-stream
// figures the live end page shows.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public long mLiveDuration;
        public String mDisplayWatchingUserCount;
    }
}
