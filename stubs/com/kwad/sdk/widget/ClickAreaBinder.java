// Stand-in for the Kuaishou ad SDK's ClickAreaBinder (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.widget;

public class ClickAreaBinder {
    public ClickAreaBinder(android.widget.Button p0, java.lang.Object p1) { }
    public ClickAreaBinder(android.view.View p0, java.lang.Object p1) { }
    public ClickAreaBinder(android.view.ViewGroup p0, java.lang.Object p1) { }
    public ClickAreaBinder(android.content.Context p0, android.view.View p1, java.lang.Object p2) { }
}
