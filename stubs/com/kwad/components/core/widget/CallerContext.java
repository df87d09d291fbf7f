// Stand-in for the Kuaishou ad SDK's CallerContext (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.widget;

public class CallerContext {
}
