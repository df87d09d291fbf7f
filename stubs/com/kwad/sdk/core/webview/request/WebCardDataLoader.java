// Stand-in for the Kuaishou ad SDK's web card data loader (not served by any registry): asks the (local) ad server for the card's data;
// the local server has no ad data, so the answer is its "no ad" result and the listener gets an error.
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.network.LocalAdServer;
import com.kwad.sdk.core.network.PluginLoaderHelper;
import com.kwad.sdk.core.network.http.HttpRequests;
import com.kwad.sdk.core.webview.handler.CardDataHandler.RequestParams;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import org.json.JSONObject;

import java.util.HashMap;

public class WebCardDataLoader {
    public interface Listener {
        void onSuccess(WebCardGetDataResponse response);

        void onError(int errorCode, String errorMsg);
    }

    public void load(final RequestParams params, final Listener listener) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                PluginLoaderHelper r = HttpRequests.doPost(LocalAdServer.getBaseUrl() + LocalAdServer.PATH_AD,
                        new HashMap<>(), params == null ? new JSONObject() : params.toJson());
                WebCardGetDataResponse response = new WebCardGetDataResponse();
                try {
                    JSONObject json = new JSONObject(r.body == null ? "{}" : r.body);
                    response.result = json.optInt("result", r.code);
                    response.data = json.optString("data", "");
                } catch (Exception e) {
                    response.result = r.code;
                }
                if (listener == null) return;
                if (response.result == 1) listener.onSuccess(response);
                else listener.onError(response.result, r.body);
            }
        });
    }
}
