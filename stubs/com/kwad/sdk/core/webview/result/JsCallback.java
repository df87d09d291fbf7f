// Stand-in for the Kuaishou ad SDK's JS bridge callback (not served by any registry): the answer a bridge handler sends back to the page.
package com.kwad.sdk.core.webview.result;

public interface JsCallback {
    void onSuccess(Object data);

    void onError(int code, String msg);
}
