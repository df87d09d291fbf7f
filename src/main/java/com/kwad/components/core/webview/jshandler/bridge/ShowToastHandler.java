/*
 * Shows a toast when a web page script asks for one and reports the outcome through the script's
 * callback. The context is held weakly, so the handler does not keep an activity alive. Once the
 * context is gone, later calls are dropped.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.utils.ToastUtils;
import com.l.y.dlJG;

import java.lang.ref.WeakReference;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

public final class ShowToastHandler implements JsBridgeHandler {
    /**
     * Weak reference to the caller's context. It can be cleared at any time, so each call reads it
     * again.
     */
    private final WeakReference<Context> contextRef;

    public ShowToastHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @KsJson
    public static class ToastParams extends ResponseModel {
        public String text;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Any failure here, such as malformed JSON in str, is caught and dropped, and then no
        // callback follows.
        try {
            // If the context has been collected, the method returns without touching the callback
            // at all.
            Context context = this.contextRef.get() != null ? this.contextRef.get() : null;
            if (context == null) {
                return;
            }

            ToastParams toastParams = new ToastParams();
            toastParams.parseJson(new JSONObject(str));
            // ToastUtils.show reports whether the toast was shown. True leads to onSuccess with no
            // payload, and false leads to onError with code -1.
            if (ToastUtils.show(context, dlJG.oOOo0oOo(new byte[]{}, 194), toastParams.text)) {
                callback.onSuccess(null);
            } else {
                callback.onError(-1, oOOo0oOo.oOOo0oOo(new byte[]{}, 148));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 177);
    }

    @Override
    public final void onDestroy() {
    }
}
