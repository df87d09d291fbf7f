// Stand-in for the Kuaishou ad SDK's commercial ad info (obfuscated "d"; not served by any registry): the ad/slot an event is about.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

public class d_2 {
    public AdTemplate adTemplate;
    public int adStyle;

    public static d_2 be(AdTemplate template) { d_2 d = new d_2(); d.adTemplate = template; return d; }
    public static d_2 ca(int adStyle) { d_2 d = new d_2(); d.adStyle = adStyle; return d; }
    /** The log's error code for a load error code (kept as it is). */
    public static int cb(int code) { return code; }
}
