// Stand-in for the Kuaishou ad SDK's banner TK card view (obfuscated b) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.c.d;

public class b {
    public b(android.content.Context context, int width, int height) { }
    public void a(Object scene, com.kwad.sdk.core.response.model.AdResultData adResultData, com.kwad.components.core.webview.tachikoma.j listener) { }
    public void jO() { }
}
