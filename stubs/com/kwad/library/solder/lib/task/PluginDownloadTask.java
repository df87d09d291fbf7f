// Stand-in for the Kuaishou ad SDK plugin library's PluginDownloadTask (not served by any registry): a plugin task that
// downloads a library; its manager names the loader's thread settings.
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public abstract class PluginDownloadTask extends PluginTask<Plugin2> {
    public PluginDownloadTask(PluginRequest request) {
        super(request);
    }

    public Manager getManager() {
        return new Manager();
    }

    public static class Manager {
        public PluginManager2.PluginConfig getThreadConfig() {
            return PluginManager2.getConfig();
        }
    }
}
