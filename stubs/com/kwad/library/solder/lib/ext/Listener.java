// Stand-in for the Kuaishou ad SDK plugin library's task listener (not served by any registry): receives the task's state changes and hands the
// end result (loaded or failed) to the task's callback.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Listener {
    public void onDownloading(PluginTask task) { }
    public void onLoading(PluginTask task) { }
    public void onIdle(PluginTask task) { }
    public void onInstalled(PluginTask task) { }
    public void onStart(PluginTask task) { }
    public void onCanceled(PluginTask task) { }
    public void onSuccess(PluginTask task) { }

    public void onLoaded(PluginTask task, Plugin2 plugin) {
        Callback callback = task.getCallback();
        if (callback != null) callback.onLoaded(task, plugin);
    }

    public void onFailed(PluginTask task, PluginError error) {
        Callback callback = task.getCallback();
        if (callback != null) callback.onError(task, error);
    }
}
