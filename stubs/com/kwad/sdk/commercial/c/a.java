// Stand-in for the Kuaishou ad SDK's commercial log model base (obfuscated "c.a"; not served by any registry): the fields every
// commercial log carries; the builders of each log kind extend it.
package com.kwad.sdk.commercial.c;

import com.kwad.sdk.commercial.model.CommercialBaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

public class a extends CommercialBaseModel {
    public transient AdTemplate adTemplate;

    public static a Sn() { return new a(); }
    public static a So() { return new a(); }

    public a b(int value) { errorCode = value; return this; }
    public a setAdTemplate(AdTemplate template) { adTemplate = template; return this; }
    public a setErrorCode(int code) { errorCode = code; return this; }
    public a setErrorMsg(String msg) { errorMsg = msg; return this; }
    public a setPosId(long id) { posId = id; return this; }
    public a setLlsid(long id) { llsid = id; return this; }
}
