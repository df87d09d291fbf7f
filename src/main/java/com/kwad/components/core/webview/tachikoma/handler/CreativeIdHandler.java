/*
 * Keeps the script informed when the creative id changes. A script call stores its callback and
 * registers adListener with AdConfirmTracker. Each reported change is then posted to the UI thread
 * and delivered as a CreativeParams JSON object. onDestroy unregisters the listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.confirm.AdConfirmTracker;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.l.y.dlJG;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

/**
 * @description 同步 creativeId
*/

public final class CreativeIdHandler extends BaseCallbackHandler {

    /**
     * The last callback handed in by the script. A later call replaces it.
     */
    private JsCallback callback;

    public interface AdEventListener {
        void onCreativeIdChanged(long creativeId);
    }

    public static final class CreativeParams implements JsonModel {
        public long creativeId;

        private CreativeParams() {
        }

        @Override
        public final void parseJson(@Nullable JSONObject jsonObj) {

        }

        @Override
        public final JSONObject toJson() {
            JSONObject jsonObj = new JSONObject();
            JsonUtils.putValue(jsonObj, dlJG.oOOo0oOo(new byte[]{}, 169), creativeId);
            return jsonObj;
        }
    }

    /**
     * Runs when AdConfirmTracker reports a change. Before the first script call the callback is
     * null, and changes are dropped.
     */
    public AdEventListener adListener = new AdEventListener() {
        @Override
        public final void onCreativeIdChanged(long creativeId) {
            if (callback != null) {
                // Delivery moves to the UI thread. The callback field is read again when the task
                // runs, so the callback stored at that moment receives the value.
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        CreativeParams params = new CreativeParams();
                        params.creativeId = creativeId;
                        callback.onSuccess(params);
                    }
                });
            }
        }
    };

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 66);
    }

    @Override
    public final void onDestroy() {
        // Unregisters so that the tracker stops calling into this handler after teardown.
        AdConfirmTracker.removeListener(adListener);
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // The callback is stored before the listener is registered, so a change the listener sees
        // from this call finds it set.
        this.callback = callback;
        AdConfirmTracker.addListener(adListener);
    }
}
