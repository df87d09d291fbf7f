// Stand-in for the Kuaishou ad SDK's TachikomaViewManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.manager;

public class TachikomaViewManager {
}
