// Stand-in for the Kuaishou ad SDK plugin library's callback adapter (not served by any registry): hands each result to the caller's callback and to
// a default one.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.Callback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class CallbackAdapter<P extends Plugin2, R extends PluginTask<P>> implements Callback<P, R> {
    private final Callback<P, R> callback;
    private final Callback<P, R> fallback;

    public CallbackAdapter(Callback<P, R> callback, Callback<P, R> fallback) {
        this.callback = callback;
        this.fallback = fallback;
    }

    @Override
    public void onLoaded(R task, P plugin) {
        if (callback != null) callback.onLoaded(task, plugin);
        if (fallback != null) fallback.onLoaded(task, plugin);
    }

    @Override
    public void onError(R task, PluginError error) {
        if (callback != null) callback.onError(task, error);
        if (fallback != null) fallback.onError(task, error);
    }
}
