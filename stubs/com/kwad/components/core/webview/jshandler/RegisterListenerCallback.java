// Stand-in for the Kuaishou ad SDK's RegisterListenerCallback (not served by any registry): what a page asks to listen
// to, handed to the owner of the handler.
package com.kwad.components.core.webview.jshandler;

public interface RegisterListenerCallback {
    void handle(RegisterListenerHandler handler, String name);
}
