// Stand-in for the Kuaishou ad SDK's FullscreenPlayEndPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.fullscreen.presenter;

public class FullscreenPlayEndPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
}
