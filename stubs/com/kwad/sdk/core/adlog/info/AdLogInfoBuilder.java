// Stand-in for the Kuaishou ad SDK's AdLogInfoBuilder (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.adlog.info;

public class AdLogInfoBuilder {
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setClickType(int p0) { return null; }
    public void setPlayPosition(long p0) { }
    public void setPlayPercent(int p0) { }
    public static java.lang.Object setElementType(int p0) { return null; }
    public void setWatchDuration(long p0) { }
    public void setViewHeight(int p0) { }
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setActionSource(int p0) { return null; }
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setKind(int p0) { return null; }
    public void setAmount(double p0) { }
    public void setTriggerValue(double p0) { }
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setActionType(int p0) { return null; }
    public void setSlideStyle(int p0) { }
    public void setSlideDistance(int p0) { }
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setPosition(int p0) { return null; }
    public static com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setScene(int p0) { return null; }
    public static java.lang.Object setSlot(int p0) { return null; }
}
