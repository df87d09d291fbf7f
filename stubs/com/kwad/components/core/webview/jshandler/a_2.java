// Stand-in for the Kuaishou ad SDK's web card command handler (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class a_2 {
    /** A command from the web card: its action. */
    public static class a {
        public String Zn;
    }
}
