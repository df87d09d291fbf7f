// Stand-in for the Kuaishou ad SDK plugin library's plugin manager interface (not served by any registry): the parts a task runs with.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.Environment2;
import com.kwad.library.solder.lib.ext.Listener;

public interface PluginManager2 {
    Environment2 getEnvironment();

    Installer getInstaller();

    PluginUpdater getUpdater();

    PluginStorage getStorage();

    Listener getListener();

    /** The update steps are reported to the same listener. */
    default Listener getUpdateCallback() { return getListener(); }

    default Environment2 getConfig() { return getEnvironment(); }
    default Environment2 getSettings() { return getEnvironment(); }
}
