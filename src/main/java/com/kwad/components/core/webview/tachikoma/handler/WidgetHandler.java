/*
 * Returns a fixed WidgetInfo, set at construction, to any script that asks.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

public final class WidgetHandler implements JsBridgeHandler {

    /**
     * If this is null, requests go unanswered.
     */
    private com.kwad.components.core.webview.tachikoma.model.WidgetInfo widget;

    public WidgetHandler(com.kwad.components.core.webview.tachikoma.model.WidgetInfo widget) {
        this.widget = widget;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Read once into a local so the null check and the answer use the same value.
        com.kwad.components.core.webview.tachikoma.model.WidgetInfo jsCallHandler = widget;
        if (jsCallHandler != null) {
            callback.onSuccess(jsCallHandler);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 240);
    }

    @Override
    public final void onDestroy() {
    }

}
