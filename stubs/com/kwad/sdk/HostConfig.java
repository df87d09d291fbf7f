// Stand-in for the Kuaishou ad SDK's HostConfig (not served by any registry): the SDK's ad server. Its address is the local replacement
// server's (com.kwad.sdk.core.network.LocalAdServer), whose host comes from the setting ksad_ad_server_host
// (127.0.0.1). getHost() gives it with the same prefix the SDK's DNS selector puts before a host name.
package com.kwad.sdk;

import com.kwad.sdk.core.network.LocalAdServer;

public class HostConfig {
    public static String getHost() {
        return com.strings.decoder.StringDecoder.decryptString(new byte[]{}, 241) + LocalAdServer.getHostName();
    }

    /** The base url requests go to, e.g. http://127.0.0.1:port. */
    public static String getBaseUrl() {
        return LocalAdServer.getBaseUrl();
    }
}
