// Stand-in for the Kuaishou ad SDK's reward page presenter base (not served by any registry): a presenter of the
// reward / full-screen page; the page's caller context (PresenterContext) is handed to it on bind.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BaseRewardPresenter extends Presenter {
    public PresenterContext callerContext;
    public PresenterContext presenterContext;
    public PresenterContext mCallerContext;
    public PresenterContext mPresenterContext;
    public AdTemplate mAdTemplate;

    @Override
    protected void onAttachContext(Object context) {
        PresenterContext page = (PresenterContext) context;
        callerContext = page;
        presenterContext = page;
        mCallerContext = page;
        mPresenterContext = page;
        mAdTemplate = page == null ? null : page.mAdTemplate;
    }

    public void addPresenter(Presenter presenter, boolean enabled) {
        if (enabled) {
            addPresenter(presenter);
        }
    }

    public void attachPresenter(Presenter presenter) {
        addPresenter(presenter);
    }

    public int getPriority() {
        return 0;
    }

    public void onPlayEnd() {
    }

    public void onVideoPlayStart() {
    }
    public int compareTo(java.lang.Object p0) { return 0; }
    public void dismiss() { }
    public void show() { }
    public void onVerifyResult(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsCallResult p0) { }
}
