// Stand-in for the Kuaishou ad SDK's WebCardPresenter (not served by any registry): a presenter of a dialog's web card,
// bound to the dialog's WebCardParams.
package com.kwad.components.core.dialog;

import com.kwad.sdk.mvp.Presenter;

public class WebCardPresenter extends Presenter {
    public WebCardParams webCardParams;

    @Override
    protected void onAttachContext(Object context) {
        if (context instanceof WebCardParams) {
            webCardParams = (WebCardParams) context;
        }
    }
}
