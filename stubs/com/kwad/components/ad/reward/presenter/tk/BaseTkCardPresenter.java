// Stand-in for the Kuaishou ad SDK's BaseTkCardPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.tk;

public class BaseTkCardPresenter extends com.kwad.sdk.mvp.Presenter {
    public void onBind() { }
    public com.kwad.components.ad.reward.PresenterContext callerContext;
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTKReaderScene() { return null; }
    public String getTkTemplateId() { return null; }
    public void onCreate() { }
    public void onUnbind() { }
    public void onTkRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) { }
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
}
