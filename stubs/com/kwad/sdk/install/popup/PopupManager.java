// Stand-in for the Kuaishou ad SDK's PopupManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.install.popup;

public class PopupManager {
    public static com.kwad.sdk.install.popup.PopupManager getInstance() { return null; }
    public static void dismiss() { }
}
