// Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl implements com.kwad.sdk.api.KsAdVideoPlayConfig {
    public boolean isVideoSoundEnable() { return false; }
    public int getVideoAutoPlayType() { return 0; }
    public int getDataFlowAutoStartValue() { return 0; }
    public boolean isDataFlowAutoStart() { return false; }
}
