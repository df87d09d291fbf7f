// Stand-in for the Kuaishou ad SDK's m (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;


public class m {
    public static class a extends com.kwad.sdk.core.response.a.a {
        public String ZC;
        public String packageName;
    }
    public static class b extends com.kwad.sdk.core.response.a.a {
        public int ZD;
        public int progress;
        public long soFarBytes;
        public int status;
        public long totalBytes;
    }
}
