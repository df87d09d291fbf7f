/*
 * Returns the global configuration from ConfigManager to any script that asks, ignoring the
 * request text.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

/**
 * @description 获取配置信息的处理器
*/

public final class ConfigHandler implements JsBridgeHandler {

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Reads the config at call time, so each call sees the current value. Nothing is cached
        // here.
        callback.onSuccess(ConfigManager.getConfigInfo());
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 251);
    }

    @Override
    public final void onDestroy() {
    }

}
