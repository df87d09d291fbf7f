/*
 * Pushes a boolean status to the web side as an integer. sendStatus maps true to 1 and false to 0
 * in a fresh StatusParams before the inherited push.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.JsPushHandler;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.lib.strings.StringDecoder;

public final class StatusHandler extends JsPushHandler {
    public final void sendStatus(boolean status) {
        StatusParams statusParams = new StatusParams();
        statusParams.status = status ? 1 : 0;
        push(statusParams);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 250);
    }

    @KsJson
    public static class StatusParams extends ResponseModel {
        /**
         * Holds only 1 or 0 when filled by sendStatus.
         */
        public int status;
    }
}
