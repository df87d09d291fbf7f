// Stand-in for the Kuaishou ad SDK's StringResultHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class StringResultHandler {
    public String handle(java.lang.String p0) { return null; }
    public String getKey() { return null; }
}
