// Stand-in for the Kuaishou ad SDK's ApiConfig (not served by any registry): the SDK's API addresses, all on the local replacement server.
package com.kwad.sdk;

import com.kwad.sdk.core.network.LocalAdServer;

public class ApiConfig {
    public static String getMobileIdUrl() { return LocalAdServer.getBaseUrl() + "/mobileid"; }
}
