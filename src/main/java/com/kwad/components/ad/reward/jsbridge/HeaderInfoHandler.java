/*
 * Forwards a TkHeaderInfo object to the web side through the inherited push, under its decoded
 * key, and keeps no state of its own.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.JsPushHandler;
import com.kwad.components.core.webview.tachikoma.model.TkHeaderInfo;
import com.lib.strings.StringDecoder;

public final class HeaderInfoHandler extends JsPushHandler {
    public final void sendHeaderInfo(TkHeaderInfo headerInfo) {
        super.push(headerInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 229);
    }
}
