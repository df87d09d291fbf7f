// Stand-in for the Kuaishou ad SDK's commercial event builder (obfuscated "c"; not served by any registry): one log event with its
// category, sample rates, ad info and payload model.
package com.kwad.sdk.commercial;

public class c_2 {
    public String category = "";
    public double sampleRate = 1.0;
    public double apmSampleRate = 1.0;
    public d_2 adInfo;
    public String business = "";
    public String subBusiness = "";
    public com.kwad.sdk.commercial.c.a payload;

    public static c_2 Dg() { return new c_2(); }
    public c_2 cv(String c) { category = c; return this; }
    public c_2 i(double rate) { sampleRate = rate; return this; }
    public c_2 j(double rate) { apmSampleRate = rate; return this; }
    public c_2 a(d_2 info) { adInfo = info; return this; }
    public c_2 M(String business, String subBusiness) { this.business = business; this.subBusiness = subBusiness; return this; }
    public c_2 x(com.kwad.sdk.commercial.c.a model) { payload = model; return this; }
}
