// Stand-in for the Kuaishou ad SDK's h_2 (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.ad.reward;


public class h_2 {
    public static class c extends com.kwad.sdk.core.response.a.a {
        public String qB;
        public String qC;
        public String qD;
        public String qE;
        public String qF;
        public String qG;
        public String qH;
        public String qI;
        public int style;
        public String title;
    }
}
