// Stand-in for the Kuaishou ad SDK's ActionConsumer (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.functions;

public interface ActionConsumer<T> {
    void accept(T t);
}
