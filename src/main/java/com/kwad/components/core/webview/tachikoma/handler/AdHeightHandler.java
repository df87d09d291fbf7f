/*
 * Answers a script's request for the ad area height by asking a supplied provider and returning
 * the value as JSON. HeightInfo only goes out: its parseJson does nothing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.utils.JsonUtils;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

/**
 * @description 处理广告区域高度
*/
public final class AdHeightHandler extends BaseCallbackHandler {
    /**
     * May be null, and then requests go unanswered.
     */
    private final HeightProvider heightProvider;

    public final static class HeightInfo implements JsonModel {
        public int height;

        private HeightInfo() {
        }

        @Override
        public final void parseJson(@Nullable JSONObject jsonObj) {

        }

        @Override
        public final JSONObject toJson() {
            JSONObject jsonObj = new JSONObject();
            // Writes height under a single key. For example, a provider returning 320 gives one
            // entry with the value 320.
            JsonUtils.putValue(jsonObj, oOOo0oOo.oOOo0oOo(new byte[]{}, 0), height);
            return jsonObj;
        }
    }

    public interface HeightProvider {
        /**
         * handleJsCall calls this directly, so handleJsCall itself must run on the main thread.
         */
        @MainThread
        int getHeight();
    }

    public AdHeightHandler(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        HeightInfo heightInfo = new HeightInfo();
        // Without a provider the callback is never called, with neither success nor error.
        if (this.heightProvider != null) {
            heightInfo.height = this.heightProvider.getHeight();
            callback.onSuccess(heightInfo);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 248);
    }

    @Override
    public final void onDestroy() {

    }

}
