/*
 * Pushes a list of ad templates to the web side. sendAdList wraps the given list in a fresh
 * AdResultData, then in a ResultData, and sends it through the inherited push under the decoded
 * key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.tachikoma.handler.JsPushHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.lib.strings.StringDecoder;

import java.util.List;

public final class AdListHandler extends JsPushHandler {
    public final void sendAdList(@NonNull List<AdTemplate> list) {
        AdResultData adResultData = new AdResultData();
        // The list is set on the new AdResultData as passed, with no filtering or check.
        adResultData.setAdTemplateList(list);
        push(new JsDataHandler.ResultData(adResultData));
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 150);
    }
}
