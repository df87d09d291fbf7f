/*
 * Bridge handler that parses the JS payload into TkTemplateData and passes it to the
 * TemplateCallback set through setCallback. Calls with no callback set are parsed and then
 * dropped.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkTemplateData;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.lib.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateDataHandler implements BridgeHandler {
    private TemplateCallback callback;

    public final void setCallback(TemplateCallback templateCallback) {
        this.callback = templateCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 133);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Parsing happens even when no callback is set. The null check comes only after a
        // successful parse.
        TkTemplateData templateData = new TkTemplateData();
        try {
            templateData.parseJson(new JSONObject(str));
            TemplateCallback templateCallback = this.callback;
            if (templateCallback != null) {
                templateCallback.onResult(templateData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface TemplateCallback {
        void onResult(TkTemplateData templateData);
    }
}
