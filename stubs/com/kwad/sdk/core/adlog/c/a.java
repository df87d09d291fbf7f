// Stand-in for the Kuaishou ad SDK's ad log info (obfuscated "adlog.c.a"; not served by any registry): the details a log entry carries
// (filled by the builder com.kwad.sdk.core.adlog.c.b).
package com.kwad.sdk.core.adlog.c;

import com.kwad.sdk.core.adlog.a_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ai;

public class a extends com.kwad.sdk.core.response.a.a {
    public transient AdTemplate adTemplate;
    public int atP;
    public long wD;
    public a_2.a ML;
    public int kr, auT, auU, downloadSource, avm, avp, avq, ave, avw, avA, avC, MN, avE, MM, cU;
    public String MK, avn, avo, avy, auV;
    public ai.a kt;
    public double ku;

    public void cD(int value) { cU = value; }
}
