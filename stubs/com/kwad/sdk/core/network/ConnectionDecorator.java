// Stand-in for the Kuaishou ad SDK's ConnectionDecorator (not served by any registry): the SDK's default timeouts on a connection.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public class ConnectionDecorator {
    public static void decorate(HttpURLConnection connection) {
        if (connection == null) return;
        if (connection.getConnectTimeout() == 0) connection.setConnectTimeout(10000);
        if (connection.getReadTimeout() == 0) connection.setReadTimeout(10000);
    }
}
