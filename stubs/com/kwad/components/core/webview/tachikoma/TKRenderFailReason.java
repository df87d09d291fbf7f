// Stand-in for the Kuaishou ad SDK's TKRenderFailReason (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public static int SWITCH_CLOSE;
    public static int TK_FILE_LOAD_ERROR;
}
