/*
 * Forwards a TkSceneInfo object to the web side through the inherited push, under its decoded key,
 * and keeps no state of its own.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.JsPushHandler;
import com.kwad.components.core.webview.tachikoma.model.TkSceneInfo;

import app.crypto.text.StringDecryptKt;

public final class PageInfoHandler extends JsPushHandler {
    public final void sendPageInfo(TkSceneInfo tkSceneInfo) {
        super.push(tkSceneInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 119);
    }
}
