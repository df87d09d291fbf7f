// Stand-in for the Kuaishou ad SDK's TaskFactory (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.task;

public class TaskFactory {
    public static com.kwad.components.ad.reward.task.steps.RewardStepGroup createRewardStepGroup() { return null; }
}
