// Stand-in for the Kuaishou ad SDK's d (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.f;

public class d {
    public d(float p0) { }
    public void Ik() { }
    public void g(float p0) { }
    public void bc(android.content.Context p0) { }
    public void a(com.kwad.sdk.core.f.b p0) { }
}
