// Stand-in for the Kuaishou ad SDK's ad log request entry (obfuscated "adlog.a.a"; not served by any registry).
package com.kwad.sdk.core.adlog.a;

public class a {
    public com.kwad.sdk.core.adlog.c.a auz = new com.kwad.sdk.core.adlog.c.a();
    public int retryCount;
    public String auB = "";
    public long auC;
}
