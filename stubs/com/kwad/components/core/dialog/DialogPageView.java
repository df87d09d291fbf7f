// Stand-in for the Kuaishou ad SDK's DialogPageView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.dialog;

public class DialogPageView extends android.widget.FrameLayout {
    public static class ChangeListener {
        public void onDismissRequest() { }
    }
    public DialogPageView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { super((android.content.Context) null); }
    public DialogPageView setChangeListener(java.lang.Object p0) { return this; }
}
