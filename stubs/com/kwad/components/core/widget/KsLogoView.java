// Stand-in for the Kuaishou ad SDK's KsLogoView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.widget;

public class KsLogoView extends android.widget.FrameLayout {
    public KsLogoView(android.content.Context c) { super(c); }
    public KsLogoView(android.content.Context c, boolean gray) { super(c); }
    public KsLogoView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public static android.graphics.Bitmap getLogoIcon(com.kwad.components.core.widget.KsLogoView p0) { return null; }
    public void bindAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public static class LogoLoadFinishListener {
        public void onLogoLoadFinish() { }
    }
    public KsLogoView setLogoLoadFinishListener(java.lang.Object p0) { return this; }
}
