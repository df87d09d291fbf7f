// Stand-in for the Kuaishou ad SDK's FailReason (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.imageloader.core.assist;

public class FailReason {
}
