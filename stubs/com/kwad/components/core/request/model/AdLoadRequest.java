// Stand-in for the Kuaishou ad SDK's AdLoadRequest (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.request.model;

public class AdLoadRequest {
    public long getPosId() { return requestParams == null ? 0L : requestParams.posId; }
    public com.kwad.components.core.request.RequestCallback getRequestCallback() { return null; }
    public ImpInfo requestParams;
    public java.lang.Object getReportKey() { return null; }
    public int getAdNum() { return requestParams == null ? 0 : requestParams.adNum; }
    public static void deliverResult(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) { }
    public void setSourceName(java.lang.String p0) { }
}
