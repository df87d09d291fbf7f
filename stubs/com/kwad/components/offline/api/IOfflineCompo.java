// Stand-in for the Kuaishou ad SDK's IOfflineCompo (not served by any registry): an offline component a plugin brings;
// it is started with its config and reports the end of its init.
package com.kwad.components.offline.api;

import android.content.Context;

public interface IOfflineCompo<C> {
    void init(Context context, C config, InitCallBack callback);
}
