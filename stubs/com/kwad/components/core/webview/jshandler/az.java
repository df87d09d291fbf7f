// Stand-in for the Kuaishou ad SDK's JS callback (obfuscated az) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class az {
}
