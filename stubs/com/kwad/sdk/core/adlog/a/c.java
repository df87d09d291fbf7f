// Stand-in for the Kuaishou ad SDK's ad log request config (obfuscated "adlog.a.c"; not served by any registry).
package com.kwad.sdk.core.adlog.a;

public class c {
    public int auK;
    public long auL;
}
