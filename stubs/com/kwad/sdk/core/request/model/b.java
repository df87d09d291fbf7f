// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.request.model;

import org.json.JSONArray;

public class b extends com.kwad.sdk.core.response.a.a {
    public String UB;
    public String aFA;
    public String aFB;
    public int aFC;
    public int aFD;
    public String aFE;
    public String aFF;
    public String aFG;
    public int aFH;
    public String aFI;
    public String aFJ;
    public String aFK;
    public JSONArray aFL;
    public String aFM;
    public String aFN;
    public int aFO;
    public String aFP;
    public String aFQ;
    public String aFR;
    public long aFS;
    public String aFT;
    public String aFU;
    public String aFw;
    public String aFx;
    public String aFy;
    public String aFz;
    public int aaB;
    public int aaC;
    public String aav;
    public int aaw;
    public int aay;
    public String aaz;
    public String azm;
    public String azn;
    public String uaid;
}
