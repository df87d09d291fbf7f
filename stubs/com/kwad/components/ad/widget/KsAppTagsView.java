// Stand-in for the Kuaishou ad SDK's KsAppTagsView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.widget;

public class KsAppTagsView extends android.widget.LinearLayout {
    public KsAppTagsView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public void setAppTags(java.util.List p0) { }
}
