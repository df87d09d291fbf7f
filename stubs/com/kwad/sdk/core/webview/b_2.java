// Stand-in for the Kuaishou ad SDK's web card helper (obfuscated b_2) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview;

public class b_2 {
}
