// Stand-in for the Kuaishou ad SDK's TK card listener (obfuscated j) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface j {
    void a(com.kwad.sdk.core.webview.d.b.a cardInfo);
    void Q();
    void R();
    String getRegisterViewKey();
    com.kwad.sdk.widget.g getTouchCoordsView();
    void a(com.kwad.components.core.webview.jshandler.a_2.a commandData);
    void a(com.kwad.components.core.webview.jshandler.az callback);
    void a(com.kwad.components.core.webview.tachikoma.model.n message);
    void a(com.kwad.components.core.webview.tachikoma.model.u payload);
    void a(com.kwad.components.core.webview.tachikoma.handler.o handler);
    void a(com.kwad.components.core.webview.tachikoma.handler.p handler);
    void a(com.kwad.sdk.commercial.model.WebCloseStatus status);
    void a(com.kwad.sdk.components.t componentRegistry, com.kwad.sdk.core.webview.b_2 helper);
    void f(AdTemplate adTemplate);
}
