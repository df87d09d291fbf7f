// Stand-in for the Kuaishou ad SDK's AdLogInfoBuilder (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.adlog.info;

public class AdLogInfoBuilder {
    public AdLogInfoBuilder setClickType(int p0) { return this; }
    public AdLogInfoBuilder setPlayPosition(long p0) { return this; }
    public AdLogInfoBuilder setPlayPercent(int p0) { return this; }
    public AdLogInfoBuilder setElementType(int p0) { return this; }
    public AdLogInfoBuilder setWatchDuration(long p0) { return this; }
    public AdLogInfoBuilder setViewHeight(int p0) { return this; }
    public AdLogInfoBuilder setTouchCoords(com.kwad.sdk.utils.UrlUtils.TouchCoords p0) { return this; }
    public AdLogInfoBuilder setActionSource(int p0) { return this; }
    public AdLogInfoBuilder setKind(int p0) { return this; }
    public AdLogInfoBuilder setAmount(double p0) { return this; }
    public AdLogInfoBuilder setTriggerValue(double p0) { return this; }
    public AdLogInfoBuilder setActionType(int p0) { return this; }
    public AdLogInfoBuilder setSlideStyle(int p0) { return this; }
    public AdLogInfoBuilder setSlideDistance(int p0) { return this; }
    public AdLogInfoBuilder setPosition(int p0) { return this; }
    public AdLogInfoBuilder setScene(int p0) { return this; }
    public AdLogInfoBuilder setSlot(int p0) { return this; }
    public AdLogInfoBuilder setNetworkInfo(com.kwad.sdk.core.view.AdBaseFrameLayout.TouchCoords p0) { return this; }
    public AdLogInfoBuilder setScreenOrientation(int p0) { return this; }
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder getInfo() { return null; }
    public AdLogInfoBuilder setTrackListener(com.kwad.sdk.core.adlog.AdLogExtra.ClientParams p0) { return this; }
    public AdLogInfoBuilder setTrackListener(com.kwad.sdk.core.adlog.AdLogParams.AdLogExtra p0) { return this; }
}
