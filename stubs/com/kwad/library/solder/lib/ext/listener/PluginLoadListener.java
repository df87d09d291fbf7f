// Stand-in for the Kuaishou ad SDK's PluginLoadListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.library.solder.lib.ext.listener;

public class PluginLoadListener {
    public void onLoadSuccess(com.kwad.library.solder.lib.plugin.PluginTask p0, com.kwad.library.solder.lib.plugin.Plugin p1) { }
    public void onLoadFailed(com.kwad.library.solder.lib.plugin.PluginTask p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
}
