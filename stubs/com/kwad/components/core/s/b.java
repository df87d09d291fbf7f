// Stand-in for the Kuaishou ad SDK's show reporter (obfuscated b) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.s;

public class b {
    private static final b INSTANCE = new b();
    public static b sl() { return INSTANCE; }
    public void a(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra, com.kwad.sdk.core.adlog.c.b info) { }
}
