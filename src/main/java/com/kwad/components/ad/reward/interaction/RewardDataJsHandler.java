/*
 * Takes JSON sent by a web page, parses it into a RewardEvent and hands it to the native callback
 * on the UI thread. onDestroy clears the callback, so events whose task runs after that are
 * dropped.
 */
package com.kwad.components.ad.reward.interaction;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import static app.crypto.text.StringDecryptKt.decryptString;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardDataJsHandler implements JsHandler {
    private RewardCallback callback;

    public RewardDataJsHandler(final RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        // The name the web bridge routes calls to this handler by.
        return decryptString(new byte[]{}, 75);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handleCall(final String s, @NonNull final JsCallback jsCallback) {
        try {
            final RewardEvent clone = new RewardEvent();
            // Invalid JSON throws here and is caught below: it is logged, nothing is delivered,
            // and jsCallback is not answered.
            clone.parseJson(new JSONObject(s));
            IoUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    // Checked when the task runs, since onDestroy may clear the callback between
                    // parsing and delivery.
                    if (RewardDataJsHandler.this.callback != null) {
                        RewardDataJsHandler.this.callback.onEventReceived(clone);
                    }
                }
            });
        } catch (JSONException ex) {
            LogDispatcher.printStackTraceOnly(ex);
        }
    }
}
