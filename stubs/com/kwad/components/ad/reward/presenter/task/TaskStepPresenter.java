// Stand-in for the Kuaishou ad SDK's TaskStepPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.task;

public class TaskStepPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
}
