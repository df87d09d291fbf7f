// Stand-in for the Kuaishou ad SDK's web card info (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.d.b;

public class a {
}
