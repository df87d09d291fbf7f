// Stand-in for the Kuaishou ad SDK's JS bridge callback (not served by any registry).
package com.kwad.sdk.core.webview.result;

import com.kwad.sdk.core.b_2;

public interface JsCallback {
    void onSuccess(b_2 data);

    void onError(int code, String msg);
}
