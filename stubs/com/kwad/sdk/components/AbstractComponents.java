// Stand-in for the Kuaishou ad SDK's AbstractComponents (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.components;

public class AbstractComponents {
    public void setEgidTime(long p0) { }
    public void setEgid(java.lang.String p0) { }
    public Class getComponentsType() { return null; }
    public void init(android.content.Context p0) { }
    public String getDfpTokenIfNeeded() { return null; }
    public com.kwad.sdk.core.crypto.RequestSecurity createRequestSecurity() { return null; }
    public int priority() { return 0; }
}
