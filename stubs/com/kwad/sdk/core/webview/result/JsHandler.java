// Stand-in for the Kuaishou ad SDK's JS bridge handler (not served by any registry): one named call a web page can make.
package com.kwad.sdk.core.webview.result;

public interface JsHandler {
    String getKey();

    void handle(String params, JsCallback callback);

    void onDestroy();
}
