// Stand-in for the Kuaishou ad SDK's ad networking (not served by any registry): sends the ad request to the SDK core's ad server (the local
// replacement) off the main thread and hands its answer, an ad result with no ads, to the listener.
package com.kwad.components.core.network;

import com.kwad.components.core.request.AdRequest;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.network.NetRequest;
import com.kwad.sdk.core.network.NetRequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

public abstract class AdNetworking {
    public AdNetworking() {
    }

    public AdNetworking(com.kwad.components.core.request.model.ImpInfo impInfo) {
    }

    public abstract NetRequest createRequest();

    public AdRequest createAdRequest() {
        return null;
    }

    public void request(final NetRequestListener listener) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                NetRequest request = createRequest();
                AdResultData result = new AdResultData();
                result.result = SdkCore.requestAd(request == null ? 0L : request.getPosId());
                listener.onSuccess(request, result);
            }
        });
    }
}
