// Stand-in for the Kuaishou ad SDK plugin library's updater interface (not served by any registry): fetches the plugin file a task names.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginUpdater {
    PluginUpdater setListener(Listener listener);

    boolean update(PluginTask task);

    /** Puts the plugin's bytes into the file the updater prepared. */
    interface Listener {
        void install(PluginTask task, File file) throws PluginError.UpdateError, PluginError.CancelError;
    }

    abstract class UpdateListener implements Listener {
        public abstract void installPlugin(PluginTask task, File resourceFile) throws PluginError.UpdateError;

        @Override
        public void install(PluginTask task, File file) throws PluginError.UpdateError {
            installPlugin(task, file);
        }
    }
}
