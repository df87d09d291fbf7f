// Stand-in for the Kuaishou ad SDK's landing-page overlay presenter base (not served by any registry): a presenter
// of the landing page that reads the page's context.
package com.kwad.components.core.page.landing.overlay;

import com.kwad.components.core.page.landing.LandingPageContext;
import com.kwad.sdk.mvp.Presenter;

public class OverlayPresenter extends Presenter {
    public LandingPageContext mPageContext;

    @Override
    protected void onAttachContext(Object context) {
        mPageContext = (LandingPageContext) context;
    }
}
