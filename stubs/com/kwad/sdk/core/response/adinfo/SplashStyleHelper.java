// Stand-in for the Kuaishou ad SDK's SplashStyleHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class SplashStyleHelper {
    public static String getSplashWebUrl(AdTemplate adTemplate) { return null; }
    public static float getShakeAcceleration(AdTemplate adTemplate) { return 0f; }
    public static long getWebTimeout(AdInfo adInfo) { return 0L; }
    public static boolean shouldReportOnPageLoad(AdInfo adInfo) { return false; }
    public static boolean isPlayableStyle(AdInfo adInfo) { return false; }
    public static boolean isShakeStyle(AdInfo adInfo) { return false; }
    public static boolean isEndCardStyle(AdInfo adInfo) { return false; }
    public static boolean isVerticalStyle(AdInfo adInfo) { return false; }
    public static boolean isSlideStyle(AdInfo adInfo) { return false; }
    public static boolean isFlipStyle(AdInfo adInfo) { return false; }
}
