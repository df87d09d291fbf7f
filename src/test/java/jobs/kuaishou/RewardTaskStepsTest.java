package jobs.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.task.group.RewardTaskGroup;
import com.kwad.components.ad.reward.task.steps.RewardStepGroup;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

/** The reward page's task rules: which steps finish a group, how many stay open, and what a saved state restores. */
public class RewardTaskStepsTest {
    private static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    @Test
    public void taskGroupCompletesOnlyWhenItsConfigTaskIsDoneAndTellsItsObserversOnce() {
        RewardTaskGroup group = new RewardTaskGroup();
        List<Object> seen = new ArrayList<>();
        group.addObserver((o, arg) -> seen.add(arg));
        assertEquals(2, group.getIncompleteCount());

        group.completePlayTask();
        assertTrue(group.isPlayCompleted());
        assertFalse(group.isCompleted());
        assertEquals(1, group.getIncompleteCount());
        assertTrue(seen.isEmpty());

        group.markOpenNsCompleted();
        group.markOpenNsCompleted();
        assertTrue(group.isCompleted());
        assertEquals(0, group.getIncompleteCount());
        assertEquals(1, seen.size());
        assertEquals(Boolean.TRUE, seen.get(0));
    }

    @Test
    public void stepGroupNeedsWatchAndReplayAndCountsClickWatchAndReplayAsItsSteps() {
        RewardStepGroup steps = new RewardStepGroup();
        assertEquals(3, steps.getIncompleteCount());
        steps.completeClickStep();
        assertTrue(steps.isClickStepCompleted());
        assertEquals(2, steps.getIncompleteCount());
        steps.completeWatchStep();
        assertEquals(1, steps.getIncompleteCount());
        assertFalse(steps.isCompleted());
        steps.completeReplayStep();
        assertTrue(steps.isWatchStepCompleted());
        assertTrue(steps.isCompleted());
        assertEquals(0, steps.getIncompleteCount());
    }

    @Test
    public void savedStateRestoresThePlayTaskFromJson() throws Exception {
        RewardTaskGroup group = new RewardTaskGroup();
        group.parseJson(new JSONObject().put(k(111), new JSONObject().put(k(82), true)));
        assertTrue(group.isPlayCompleted());
        assertFalse(group.isCompleted());
        assertEquals(1, group.getIncompleteCount());
    }
}
