// Stand-in for the Kuaishou ad SDK's HttpProxyProvider (not served by any registry): the host app gives no http proxy of its own, so the
// SDK's default one serves.
package com.kwad.sdk;

import com.kwad.sdk.export.proxy.AdHttpProxy;

public class HttpProxyProvider {
    public static AdHttpProxy getHttpProxy() {
        return new com.kwad.sdk.core.network.proxy.DefaultHttpProxy();
    }
}
