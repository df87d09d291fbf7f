// Stand-in for the Kuaishou ad SDK's touch coordinates view (obfuscated g) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.widget;

public class g {
}
