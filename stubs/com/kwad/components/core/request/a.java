// Stand-in for the Kuaishou ad SDK's components request base (obfuscated "a"; not served by any registry): a request
// built on a request model; the subclass adds its body fields and names its url.
package com.kwad.components.core.request;

import com.kwad.sdk.core.network.b_2;

public abstract class a extends b_2 {
    protected final com.kwad.components.core.request.model.a model;

    public a(com.kwad.components.core.request.model.a model) {
        this.model = model;
    }
}
