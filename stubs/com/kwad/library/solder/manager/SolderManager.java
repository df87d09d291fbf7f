// Stand-in for the Kuaishou ad SDK's SolderManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.library.solder.manager;

public class SolderManager {
    public static void removePlugin(android.content.Context p0, java.lang.String p1) { }
    public static java.lang.Object loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.request.PluginRequest p1, java.lang.Object p2) { return null; }
}
