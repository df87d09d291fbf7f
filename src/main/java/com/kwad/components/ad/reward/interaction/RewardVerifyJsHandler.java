/*
 * Keeps the JsCallback from the latest web call so native code can answer it later with a
 * RewardVerifyData. sendDefaultResult sends a fixed string; sending does nothing when no callback
 * is held, either before the first call or after onDestroy.
 */
package com.kwad.components.ad.reward.interaction;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.json.ResponseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.strings.decode.StringDecoder;

import static app.crypto.text.StringDecryptKt.decryptString;

public final class RewardVerifyJsHandler implements JsHandler {
    private JsCallback callback;
    /**
     * The hash code in the tag tells instances apart in logs.
     */
    private String TAG = StringDecoder.decodeString(new byte[]{}, 254) + this.hashCode();

    public RewardVerifyJsHandler() {
        LogDispatcher.d(this.TAG, decryptString(new byte[]{}, 128));
    }

    @Override
    public final void handleCall(String s, @NonNull final JsCallback callback) {
        LogDispatcher.d(this.TAG, new StringBuilder(StringDecoder.decodeString(new byte[]{}, 166)).append(callback).toString());
        // Each call replaces the previous callback, so only the latest caller receives a result.
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 86);
    }

    public final void sendDefaultResult() {
        LogDispatcher.d(TAG, decryptString(new byte[]{}, 220));
        this.sendResult(StringDecoder.decodeString(new byte[]{}, 90));
    }

    @Override
    public final void onDestroy() {
        LogDispatcher.d(TAG, decryptString(new byte[]{}, 174));
        this.callback = null;
    }

    private void sendResult(final String s) {
        // An empty or null result is not sent.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (this.callback != null) {
            final RewardVerifyData rewardVerifyData = new RewardVerifyData();
            rewardVerifyData.verifyData = s;
            this.callback.sendResponse(rewardVerifyData);
        }
    }

    /**
     * The response body sent through the callback, carrying the result string in verifyData.
     */
    @KsJson
    public static class RewardVerifyData extends ResponseModel {
        public String verifyData;
    }
}
