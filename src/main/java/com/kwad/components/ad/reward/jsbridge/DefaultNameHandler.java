/*
 * Pushes a NameParams object to the web side under its decoded key. sendDefault builds a fresh
 * instance each time, and its name field starts from a decoded constant.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.JsPushHandler;
import com.kwad.sdk.core.response.base.ResponseModel;

import app.crypto.text.StringDecryptKt;

public final class DefaultNameHandler extends JsPushHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 147);
    }

    public final void sendDefault() {
        push(new NameParams());
    }

    @KsJson
    public static class NameParams extends ResponseModel {
        public String name = StringDecryptKt.decryptString(new byte[]{}, 136);
    }
}
