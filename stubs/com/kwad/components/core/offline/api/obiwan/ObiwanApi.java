// Stand-in for the Kuaishou ad SDK's ObiwanApi (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.offline.api.obiwan;

public class ObiwanApi {
}
