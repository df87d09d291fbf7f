// Stand-in for the Kuaishou ad SDK's UrlConnectionWrapper (not served by any registry): no extra wrapping of connections.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public class UrlConnectionWrapper {
    public static void wrapHttpURLConnection(HttpURLConnection connection) { }
}
