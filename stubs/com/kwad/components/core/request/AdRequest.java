// Stand-in for the Kuaishou ad SDK's ad request (not served by any registry): the impression info of one ad request and its type.
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.ImpInfo;

public class AdRequest extends com.kwad.sdk.core.network.NetRequest {
    public final ImpInfo impInfo;
    public int requestType;

    public AdRequest(ImpInfo impInfo, java.util.List<?> extra, boolean preload, Object params) {
        this.impInfo = impInfo;
    }

    public void setRequestType(int type) {
        requestType = type;
    }

    @Override
    public long getPosId() {
        return impInfo == null ? 0L : impInfo.posId;
    }
}
