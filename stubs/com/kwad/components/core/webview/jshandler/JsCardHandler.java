// Stand-in for the Kuaishou ad SDK's JsCardHandler (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class JsCardHandler extends com.kwad.components.core.webview.jshandler.JsCallback {

    public static class ItemStateParams extends com.kwad.sdk.core.response.a.a {
        public int state;
        public int type;
    }
    public static class CardListener {
        public void onCardClose(com.kwad.components.core.webview.jshandler.JsCardHandler.ItemStateParams p0) { }
    }
    public JsCardHandler(com.kwad.components.core.webview.jshandler.JsCardHandler.CardListener p0) { }
}
