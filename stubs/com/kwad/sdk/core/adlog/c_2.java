// Stand-in for the Kuaishou ad SDK's ad log reporter (obfuscated c) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;

public class c_2 {
    public static void a(AdTemplate adTemplate, com.kwad.sdk.core.adlog.c.a info, org.json.JSONObject extra) { }
    public static void h(AdTemplate adTemplate, org.json.JSONObject extra) { }
}
