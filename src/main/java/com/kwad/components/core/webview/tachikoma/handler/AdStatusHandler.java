/*
 * Pushes ad status to the script. It sends once when the script calls, using the status held by
 * the ad template, and again each time the observed object notifies.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

import java.util.Observable;
import java.util.Observer;

/**
 * @description 广告状态变更
*/

public final class AdStatusHandler extends BaseCallbackHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        // 初始化广告变量
        this.mAdTemplate = adTemplate;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // The base class handles the call before the template's current status is sent.
        super.handleJsCall(str, callback);
        sendData(mAdTemplate.mAdStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{},
                103);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // The cast throws if the observable notifies with anything other than an AdStatusInfo. A
        // null payload is skipped.
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        if (adStatusInfo != null) {
            sendData(adStatusInfo);
        }
    }

}
