// Stand-in for the Kuaishou ad SDK's JS bridge handler (not served by any registry): one named call a web page can make.
package com.kwad.sdk.core.webview.result;

public interface JsHandler {
    String getKey();

    // a handler of the ad components answers under handleCall
    default void handle(String params, JsCallback callback) {
        handleCall(params, callback);
    }

    void onDestroy();
    // the components' handlers take the call under this name
    default void handleCall(String params, JsCallback callback) {
    }
}
