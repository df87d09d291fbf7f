package jobs.kuaishou;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.interaction.RewardInteractionManager;
import com.kwad.components.core.webview.jshandler.RewardStateHandler;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.JsCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The reward page's interaction state: it starts open, a status update reaches the page's state handler, reset clears it. */
public class RewardInteractionStateTest {
    /** The reward page's state handler, recording what is pushed to it. */
    private static RewardStateHandler pageRecording(List<b_2> pushed) {
        return new RewardStateHandler(new JsCallback() {
            @Override
            public void onSuccess(b_2 data) {
                pushed.add(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Test
    public void statusUpdatesReachThePageAndResetStartsOver() throws Exception {
        RewardInteractionManager manager = RewardInteractionManager.getInstance();
        manager.reset();
        assertEquals(RewardEvent.STATUS_NONE, manager.getState().status);

        List<b_2> pushed = new ArrayList<>();
        manager.addListener(pageRecording(pushed));
        PresenterContext rewardPage = new PresenterContext();
        rewardPage.mAdResultData = AdResultData.createFromResponseJson(
                new JSONObject().put("result", 1).put("impAdInfo", new JSONArray()).toString(), null);
        manager.setCallerContext(rewardPage);
        AdTemplate template = new AdTemplate();
        template.parseJson(new JSONObject());

        manager.updateStatus(template, RewardEvent.STATUS_COMPLETE);
        assertEquals(RewardEvent.STATUS_COMPLETE, manager.getState().status);
        assertEquals(1, pushed.size());
        assertEquals(RewardEvent.STATUS_COMPLETE, ((RewardEvent) pushed.get(0)).status);

        manager.reset();
        assertEquals(RewardEvent.STATUS_NONE, manager.getState().status);
    }

    @Test
    public void completionWithoutACallerPageStillReachesThePage() throws Exception {
        RewardInteractionManager manager = RewardInteractionManager.getInstance();
        manager.reset(); // no caller page set
        List<b_2> pushed = new ArrayList<>();
        manager.addListener(pageRecording(pushed));
        AdTemplate template = new AdTemplate();
        template.parseJson(new JSONObject());

        manager.updateStatus(template, RewardEvent.STATUS_COMPLETE);
        assertEquals(1, pushed.size());
        manager.reset();
    }
}
