// Stand-in for the Kuaishou ad SDK's ProxyRegistry (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.proxy;

public class ProxyRegistry {
    public static com.kwad.components.core.proxy.ProxyRegistry getInstance() { return null; }
    public static void addListener(com.kwad.components.core.proxy.ProxyRegistryListener p0) { }
}
