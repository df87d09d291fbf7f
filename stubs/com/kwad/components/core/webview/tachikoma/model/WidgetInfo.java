// Stand-in for the Kuaishou ad SDK's WidgetInfo (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.model;

public class WidgetInfo extends com.kwad.sdk.core.response.a.a {
}
