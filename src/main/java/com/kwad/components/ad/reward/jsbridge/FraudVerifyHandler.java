/*
 * Receives a fraud verification result from JS and stores it on the reward presenter. The payload
 * is parsed into FraudParams. The presenter's fraudVerifyStatus then becomes 3 for fraud or 2
 * otherwise, and fraudVerifyCode is copied from the same info. The presenter is reached through a
 * weak reference given at construction.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.lib.strings.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements BridgeHandler {
    private WeakReference<PresenterContext> pageRef;

    public FraudVerifyHandler(WeakReference<PresenterContext> weakReference) {
        this.pageRef = weakReference;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        PresenterContext presenterContext;
        // The reference itself may be null, so it is checked before get() is called.
        if (this.pageRef != null) {
            presenterContext = this.pageRef.get();
        } else {
            presenterContext = null;
        }
        // Any exception while parsing or writing the fields is only logged. Nothing is ever sent
        // back through the JS callback.
        try {
            FraudParams fraudParams = new FraudParams();
            fraudParams.parseJson(new JSONObject(str));
            // For example, isFraud() true stores 3 and false stores 2. The status is written
            // before the code.
            presenterContext.fraudVerifyStatus = fraudParams.fraudInfo.isFraud() ? 3 : 2;
            presenterContext.fraudVerifyCode = fraudParams.fraudInfo.getCode();
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 155);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class FraudParams extends ResponseModel {
        /**
         * Nested info read from the payload. The handler uses only its isFraud() and getCode().
         */
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
