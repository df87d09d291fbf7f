// Stand-in for the Kuaishou ad SDK's JS bridge callback (not served by any registry).
package com.kwad.sdk.core.webview.result;

import com.kwad.sdk.core.b_2;

public interface JsCallback {
    void onSuccess(b_2 data);

    void onError(int code, String msg);
    // the components answer a call under this name too
    default void sendResponse(Object data) {
        onSuccess(data instanceof b_2 ? (b_2) data : null);
    }
}
