// Stand-in for the Kuaishou ad SDK's SimplePluginListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.library.solder.lib.ext.listener;

public class SimplePluginListener<T0, T1> {
    public void onLoaded(com.kwad.library.solder.lib.plugin.PluginTask p0, com.kwad.library.solder.lib.plugin.Plugin2 p1) { }
    public void onFailed(com.kwad.library.solder.lib.plugin.PluginTask p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
    public void onPreLoad(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onCanceled(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onUseInstalled(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onFinish(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onStart(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
}
