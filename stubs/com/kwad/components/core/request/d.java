// Stand-in for the Kuaishou ad SDK's ad request callback (obfuscated d, not served by any registry): the answer of one ad request.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public abstract class d {
    public abstract void onError(int code, String msg);

    public void b(AdResultData adResultData) {
    }

    public void a(AdResultData adResultData, boolean fromCache) {
        b(adResultData);
    }
}
