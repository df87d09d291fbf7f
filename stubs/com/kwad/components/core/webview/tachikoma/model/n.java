// Stand-in for the Kuaishou ad SDK's TK message model (obfuscated n) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.model;

public class n {
}
