// Stand-in for the Kuaishou ad SDK's TkBasePresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.tkcard;

public class TkBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public void onShow() { }
    public com.kwad.components.ad.reward.presenter.tkcard.TkDialogPresenter dialogPresenter;
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTKReaderScene() { return null; }
    public String getTkTemplateId() { return null; }
    public com.kwad.components.ad.reward.PresenterContext presenterContext;
    public void onCreate() { }
    public void bindComponents(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.AdWebCardHelper p1) { }
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) { }
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo p0) { }
    public void fillCloseParams(com.kwad.components.core.webview.jshandler.JsCloseHandler.CloseParams p0) { }
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public boolean isVideoCard() { return false; }

    @Override
    protected void onAttachContext(Object context) {
        presenterContext = (com.kwad.components.ad.reward.PresenterContext) context;
        mAdTemplate = presenterContext == null ? null : presenterContext.mAdTemplate;
    }
}
