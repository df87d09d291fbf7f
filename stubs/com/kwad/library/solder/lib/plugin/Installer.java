// Stand-in for the Kuaishou ad SDK plugin library's installer interface (not served by any registry).
package com.kwad.library.solder.lib.plugin;

public interface Installer {
    void install(PluginTask task);

    Plugin2 getLoadedPlugin(String name);
}
