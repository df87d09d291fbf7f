// Stand-in for the Kuaishou ad SDK's reward task group base (not served by any registry): a completable task made of
// steps; the reward page's groups (RewardTaskGroup, RewardStepGroup) list their steps and count the open ones.
package com.kwad.components.ad.reward.task;

import java.util.Collections;
import java.util.List;

public abstract class TaskGroup extends CompletableTask {
    public List<Completable2> getTasks() {
        return getSteps();
    }

    public List<Completable2> getSteps() {
        return Collections.emptyList();
    }

    public int getIncompleteCount() {
        int open = 0;
        for (Completable2 step : getTasks()) {
            if (!step.isCompleted()) {
                open++;
            }
        }
        return open;
    }
}
