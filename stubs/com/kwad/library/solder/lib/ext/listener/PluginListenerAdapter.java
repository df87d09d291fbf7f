// Stand-in for the Kuaishou ad SDK's PluginListenerAdapter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.library.solder.lib.ext.listener;

public class PluginListenerAdapter {
    public void onPostLoad(com.kwad.library.solder.lib.plugin.PluginTask p0, com.kwad.library.solder.lib.plugin.Plugin2 p1) { }
    public void onPostUpdate(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onPreUpdate(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onCanceled(com.kwad.library.solder.lib.plugin.PluginTask p0) { }
    public void onFail(com.kwad.library.solder.lib.plugin.PluginTask p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
    public void onCanceled(com.kwad.library.solder.lib.task.PluginDownloadTask p0) { }
    public void onPreUpdate(com.kwad.library.solder.lib.task.PluginDownloadTask p0) { }
    public void onPostUpdate(com.kwad.library.solder.lib.task.PluginDownloadTask p0) { }
}
