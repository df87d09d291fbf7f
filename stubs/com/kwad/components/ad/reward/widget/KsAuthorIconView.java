// Stand-in for the Kuaishou ad SDK's KsAuthorIconView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.widget;

public class KsAuthorIconView extends android.widget.FrameLayout {
    public KsAuthorIconView(android.content.Context c) { super(c); }
    public KsAuthorIconView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public void bindAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public void setCallerContext(com.kwad.components.core.widget.CallerContext p0) { }
}
