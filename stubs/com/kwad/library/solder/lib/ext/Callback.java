// Stand-in for the Kuaishou ad SDK plugin library's load callback (not served by any registry).
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface Callback<P extends Plugin2, R extends PluginTask<P>> {
    void onLoaded(R task, P plugin);

    void onError(R task, PluginError error);

    class Default<P extends Plugin2, R extends PluginTask<P>> implements Callback<P, R> {
        @Override public void onLoaded(R task, P plugin) { }
        @Override public void onError(R task, PluginError error) { }
    }
}
