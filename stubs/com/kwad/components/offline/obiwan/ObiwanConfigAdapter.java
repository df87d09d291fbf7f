// Stand-in for the Kuaishou ad SDK's ObiwanConfigAdapter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.obiwan;

public class ObiwanConfigAdapter {
    public ObiwanConfigAdapter(com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo p0) { }
    public java.lang.Object getLog() { return null; }
    public void updateConfigs() { }
}
