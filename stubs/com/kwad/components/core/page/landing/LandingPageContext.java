// Stand-in for the Kuaishou ad SDK's landing page caller context (not served by any registry): the state the
// landing-page overlays share.
package com.kwad.components.core.page.landing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LandingPageContext extends com.kwad.sdk.mvp.AdPresenterContext {
    public String mPageUrl;
    public String mPageTitle;
    public View mRootView;
    public com.kwad.components.core.page.close.PageCloseHandler mCloseHandler;
    public final List<Object> pageStateListeners = new ArrayList<>();

    public LandingPageContext addPageStateListener(Object listener) {
        pageStateListeners.add(listener);
        return this;
    }

    public void handleBack(boolean fromBackKey, View view) {
    }
}
