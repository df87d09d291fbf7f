// Stand-in for the Kuaishou ad SDK's reward TK dialog presenter (not served by any registry): members the TK card presenters call.
package com.kwad.components.ad.reward.presenter.tkcard;

public class TkDialogPresenter {
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return null; }
    public com.kwad.sdk.core.webview.AdWebCardHelper getWebCardHelper() { return null; }
    public com.kwad.components.ad.reward.jsbridge.AdListHandler getAdListHandler() { return null; }
    public void loadAdTemplates(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0) { }
}
