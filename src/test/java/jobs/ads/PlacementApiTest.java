package jobs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.loader.AdManager;
import app.ads.loader.AdRepository;
import app.ads.loader.ConfigManager;
import app.cache.pages.AdEventType;
import app.cache.pages.PageRequest;
import app.data.state.ResultCallback;
import app.overlay.base.Tagged;

/** The ad config builder the app starts with, and the placement API handing requests to its delegate. */
@RunWith(RobolectricTestRunner.class)
public class PlacementApiTest {

    @Test
    public void builderConfiguresTheConfigThePlacementsRead() {
        ConfigManager config = AdRepository.create()
                .setDebug(false)
                .setStrict(true)
                .addUrl("http://127.0.0.1/a")
                .addUrl("http://127.0.0.1/b")
                .setVerbose(true)
                .putTimeout("p4.builder", 10000L);

        assertSame(ConfigManager.getInstance(), config);
        assertSame(config, AdRepository.getInstance());
        assertTrue(config.getAdmUrls().contains("http://127.0.0.1/b"));
        assertTrue(config.isStrict());
        assertTrue(config.isVerbose());
        assertEquals(10000L, config.getTimeout("p4.builder"));
        // keys without their own timeout get the short default
        assertEquals(ConfigManager.SHORT_TIMEOUT, config.getTimeout("p4.unknown"));
    }

    @Test
    public void bannerWithoutAdRulesFailsToCallerAndInterceptors() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Tagged<PageRequest>> seen = new ArrayList<>();
        List<Tagged<PageRequest>> intercepted = new ArrayList<>();
        ResultCallback<Tagged<PageRequest>> interceptor = intercepted::add;
        ConfigManager.getInstance().addInterceptor(interceptor);
        try {
            AdManager.getInstance().loadBanner("p4.banner", new FrameLayout(activity), activity, seen::add);
        } finally {
            ConfigManager.getInstance().removeInterceptor(interceptor);
        }

        assertEquals(1, seen.size());
        assertEquals(AdEventType.FAILED, seen.get(0).getType());
        assertEquals("p4.banner", seen.get(0).getValue().getUrl());
        assertEquals(seen, intercepted);
        assertFalse(AdManager.getInstance().hasEntries("p4.banner"));
    }

    @Test
    public void showWithoutEntriesIsNotPending() {
        List<Tagged<PageRequest>> seen = new ArrayList<>();
        assertFalse(AdManager.holder.getInstance().tryShow("p4.show", seen::add));
        assertFalse(AdManager.getInstance().isPending("p4.show"));
        assertEquals(AdEventType.FAILED, seen.get(0).getType());
        assertEquals(0, AdManager.getInstance().getReadyCount("p4.show"));
    }
}
