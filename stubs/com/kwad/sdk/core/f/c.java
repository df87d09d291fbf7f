// Stand-in for the Kuaishou ad SDK's c (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.f;

public class c {
    public c(com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo p0) { }
    public void bc(android.content.Context p0) { }
    public void a(com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo p0) { }
    public void bd(android.content.Context p0) { }
    public void a(com.kwad.sdk.core.f.a p0) { }
}
