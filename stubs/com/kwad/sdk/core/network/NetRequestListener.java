// Stand-in for the Kuaishou ad SDK's network request listener (not served by any registry): the answer of one request.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface NetRequestListener {
    void onError(NetRequest request, int code, String msg);

    void onSuccess(NetRequest request, BaseResultData result);
}
