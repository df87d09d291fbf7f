// Stand-in for the Kuaishou ad SDK's EndCardPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.live;

public class EndCardPresenter {
    public void hide() { }
    public EndCardPresenter(com.kwad.components.ad.reward.PresenterContext p0, android.view.ViewStub p1) { }
    public EndCardPresenter(com.kwad.components.ad.reward.PresenterContext p0, android.view.ViewGroup p1) { }
}
