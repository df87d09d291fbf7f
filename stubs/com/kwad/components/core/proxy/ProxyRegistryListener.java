// Stand-in for the Kuaishou ad SDK's ProxyRegistryListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.proxy;

public class ProxyRegistryListener {
    public void onProxyAdded(com.kwad.components.core.proxy.ProxyComponent p0) { }
    public void onProxyRemoved(com.kwad.components.core.proxy.ProxyComponent p0) { }
    public void onRemoved(java.lang.Object p0) { }
    public void onAdded(java.lang.Object p0) { }
}
