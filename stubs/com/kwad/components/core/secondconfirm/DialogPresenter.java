// Stand-in for the Kuaishou ad SDK's second-confirm DialogPresenter (not served by any registry): bound to the dialog's
// context, it shows the ad's content once bound.
package com.kwad.components.core.secondconfirm;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

public class DialogPresenter extends Presenter {
    public DialogContext callerContext;
    public AdInfo mAdInfo;

    @Override
    protected void onAttachContext(Object context) {
        callerContext = (DialogContext) context;
        mAdInfo = AdInfoHelper2.getAdInfo(callerContext.adParams.getAdTemplate());
    }

    @Override
    public void onBind() {
        refreshContent();
    }

    public void refreshContent() {
    }
}
