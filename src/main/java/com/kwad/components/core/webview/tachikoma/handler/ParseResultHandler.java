/*
 * Parses card info sent by the script and forwards it to a ResultListener given at construction.
 * Nothing is sent back through the callback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 解析卡片信息并回调
*/
public final class ParseResultHandler implements JsBridgeHandler {

    private ResultListener resultListener;

    public interface ResultListener {
        void onResult(CardInfo cardInfo);
    }

    public ParseResultHandler(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        CardInfo cardInfo = new CardInfo();
        try {
            // A parse error is logged but does not stop the flow. The listener still receives the
            // CardInfo, which may be partly filled or empty.
            cardInfo.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            LogDispatcher.printStackTrace(e);
        }
        // With a null listener the parsed result is discarded.
        if (resultListener != null) resultListener.onResult(cardInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 150);
    }

    @Override
    public final void onDestroy() {

    }

}
