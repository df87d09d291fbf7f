// Stand-in for the Kuaishou ad SDK's ApiConfig (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk;


public class ApiConfig {
    public static String getMobileIdUrl() { return null; }
}
