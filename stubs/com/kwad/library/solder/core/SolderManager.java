// Stand-in for the Kuaishou ad SDK's SolderManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.library.solder.core;

public class SolderManager {
    public static java.lang.Object load(android.content.Context p0, com.kwad.library.solder.lib.request.PluginRequest p1, java.lang.Object p2) { return null; }
    public static java.lang.Object load(android.content.Context p0, com.kwad.library.solder.lib.model.PluginRequest p1, java.lang.Object p2) { return null; }
    public static com.kwad.library.plugin.PluginLoader getLoader(android.content.Context p0, java.lang.String p1) { return null; }
    public static com.kwad.library.plugin.PluginLoader getPluginLoader(android.content.Context p0, java.lang.String p1) { return null; }
}
