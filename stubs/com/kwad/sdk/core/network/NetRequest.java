// Stand-in for the Kuaishou ad SDK's network request base (not served by any registry): one request the SDK sends to its server.
package com.kwad.sdk.core.network;

public class NetRequest {
    public long getPosId() {
        return 0L;
    }
}
