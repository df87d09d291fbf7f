// Stand-in for the Kuaishou ad SDK's ad load manager of the components (not served by any registry): runs an ad request against the
// SDK core's ad server (the local replacement, which answers "no ad") off the main thread and hands the answer to the
// request's callback; keeps the ads handed out.
package com.kwad.components.ad;

import com.kwad.components.core.request.model.a;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.network.e;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> loadedAds = new CopyOnWriteArrayList<>();

    public static KsAdLoadManager d() {
        return INSTANCE;
    }

    /** Runs the request; with no ad from the server the callback gets the "no ad" error. */
    public void a(final a request) {
        if (request == null || request.callback == null) return;
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                SdkCore.requestAd(request.getPosId());
                request.callback.onError(e.aBE.errorCode, e.aBE.msg);
            }
        });
    }

    /** The ads handed to the app. */
    public void a(List<?> ads) {
        if (ads != null) loadedAds.addAll(ads);
    }

    public List<Object> getLoadedAds() {
        return loadedAds;
    }
}
