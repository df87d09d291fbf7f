// Stand-in for the Kuaishou ad SDK's TitleBarHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.titlebar;

public class TitleBarHelper {
    public void setTitleBarEnabled(boolean p0) { }
    public static class TitleBarListener {
        public void onBackClick(android.view.View p0) { }
        public void onCloseClick(android.view.View p0) { }
    }
    public android.view.ViewGroup getTitleBar() { return null; }
    public void setTitleModel(com.kwad.components.core.titlebar.TitleBarModel p0) { }
    public TitleBarHelper setTitleBarListener(java.lang.Object p0) { return this; }
    public TitleBarHelper(java.lang.Object p0) { }
}
