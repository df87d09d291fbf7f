// Stand-in for the Kuaishou ad SDK's TkIntValue (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.model;

public class TkIntValue {
    public java.lang.Object value;
}
