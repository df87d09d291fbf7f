// Stand-in for the Kuaishou ad SDK's SoLoadListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public void onLoaded() { }
    public void onPreUpdate() { }
    public void onFailed(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
}
