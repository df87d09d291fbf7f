// Stand-in for the Kuaishou ad SDK's TK handler (obfuscated o) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.handler;

public class o {
}
