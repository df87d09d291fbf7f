package jobs.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.api.RewardComponent;
import com.kwad.components.core.page.landing.LandingPageContext;
import com.kwad.components.core.page.landing.overlay.RewardCountdownPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The landing page's reward countdown (30 s by config default): ticks per second, holds in the background, then asks for the reward. */
@RunWith(RobolectricTestRunner.class)
public class LandingRewardCountdownTest {
    private int verified;
    private TextView minute, second;

    private RewardCountdownPresenter bind() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(ctx);
        LinearLayout tip = new LinearLayout(ctx);
        tip.setId(R.id.ksad_reward_land_page_open_tip);
        tip.setVisibility(View.GONE);
        root.addView(tip);
        text(root, R.id.ksad_reward_land_page_open_desc);
        minute = text(root, R.id.ksad_reward_land_page_open_minute);
        text(root, R.id.ksad_reward_land_page_open_colon);
        second = text(root, R.id.ksad_reward_land_page_open_second);
        ComponentRegistry.register(RewardComponent.class, new RewardComponent() {
            @Override
            public void notifyRewardVerify() {
                verified++;
            }
        });
        LandingPageContext page = new LandingPageContext();
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.parseJson(new JSONObject());
        RewardCountdownPresenter presenter = new RewardCountdownPresenter();
        presenter.create(root);
        presenter.bind(page);
        assertEquals(View.VISIBLE, tip.getVisibility());
        return presenter;
    }

    private static TextView text(LinearLayout root, int id) {
        TextView v = new TextView(root.getContext());
        v.setId(id);
        root.addView(v);
        return v;
    }

    @After
    public void tearDown() {
        ComponentRegistry.register(RewardComponent.class, null);
    }

    @Test
    public void countsDownEachSecondThenAsksForTheRewardOnce() throws Exception {
        RewardCountdownPresenter presenter = bind();
        assertTrue(second.getText().toString().endsWith("0"));
        assertTrue(minute.getText().toString().endsWith("0"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("29", second.getText().toString());
        ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
        assertEquals("10", second.getText().toString());
        assertEquals(0, verified);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, verified);
        assertEquals(View.GONE, minute.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, verified);
        presenter.unbind();
    }

    @Test
    public void holdsWhileTheActivityIsInTheBackground() throws Exception {
        RewardCountdownPresenter presenter = bind();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("25", second.getText().toString());
        ActivityMonitor.getInstance().onActivityPaused(null);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("25", second.getText().toString());
        assertEquals(0, verified);
        ActivityMonitor.getInstance().onActivityResumed(null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(Integer.parseInt(second.getText().toString()) < 25);
        presenter.unbind();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(0, verified);
    }
}
