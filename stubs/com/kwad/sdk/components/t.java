// Stand-in for the Kuaishou ad SDK's component registry (obfuscated t) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.components;

public class t {
}
