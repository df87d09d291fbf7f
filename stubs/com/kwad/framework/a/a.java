// Stand-in for the Kuaishou ad SDK's a (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.framework.a;

public interface a<T0> {
    boolean mi = false;
}
