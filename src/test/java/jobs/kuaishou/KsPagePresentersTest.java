package jobs.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.kwad.components.ad.feed.widget.ClickGuideView;
import com.kwad.components.ad.fullscreen.FullscreenPageHost;
import com.kwad.components.ad.fullscreen.presenter.FullscreenRewardPresenter;
import com.kwad.components.ad.interstitial.presenter.InterstitialPresenter;
import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardPlayController;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.presenter.tkcard.TkCardPresenter;
import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.presenter.SplashPresenter;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.webview.handler.card.CardInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward, full-screen, splash and interstitial page presenters' rules: card selection, skip, render choice,
 * web-card fallback, clicks; and the feed's click guide.
 */
@RunWith(RobolectricTestRunner.class)
public class KsPagePresentersTest {
    private final List<String> events = new ArrayList<>();

    private PresenterContext rewardPage() {
        PresenterContext page = new PresenterContext() {
            @Override
            public void setRenderResult(int result) {
                events.add("render " + result);
            }
        };
        page.mAdTemplate = new AdTemplate();
        page.mAdResultData = new AdResultData();
        page.playEvent = new RewardPlayController() {
            @Override
            public void onNextAdUnavailable() {
                events.add("unavailable");
            }

            @Override
            public void onVideoSkipToEnd(long ms) {
                events.add("skip " + ms);
            }
        };
        return page;
    }

    private static AdInfo parsedAdInfo() {
        AdInfo info = new AdInfo();
        info.parseJson(new JSONObject()); // as the SDK's parser makes it: nested models present
        return info;
    }

    @Test
    public void cardSelectionSwitchesOnlyToAPreloadedAdAndSkipJumpsToTheEnd() {
        TkCardPresenter card = new TkCardPresenter();
        card.bind(rewardPage());

        card.onCardSelected((CardInfo) null);
        CardInfo notLoaded = new CardInfo();
        notLoaded.adTemplate = new AdTemplate();
        card.onCardSelected(notLoaded);
        CardInfo preloaded = new CardInfo();
        preloaded.adTemplate = new AdTemplate();
        preloaded.isPreloaded = true;
        card.onCardSelected(preloaded); // looked up among the prefetched ads: none here, nothing happens

        TachikomaCallInfo skip = new TachikomaCallInfo();
        skip.skipSeconds = 5;
        card.onVideoSkip(skip);
        assertEquals(List.of("unavailable", "unavailable", "skip 5000"), events);
    }

    @Test
    public void fullscreenPageFallsBackToNativePresentersWithoutTk() {
        new FullscreenRewardPresenter(null, new FrameLayout(RuntimeEnvironment.getApplication()), new FullscreenPageHost() {
            @Override
            public AdInfo getAdInfo() {
                AdInfo info = parsedAdInfo();
                info.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
                info.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
                return info;
            }
        }, rewardPage());
        assertEquals(List.of("render " + RewardRenderResult.DEFAULT), events);
    }

    @Test
    public void earlyCloseOfANonSkippableRewardVideoIsHeldUntilTheRewardTime() {
        PresenterContext page = new PresenterContext() {
            @Override
            public void finish() {
                events.add("finish");
            }
        };
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList = List.of(parsedAdInfo());
        page.mAdTemplate.adInfoList.get(0).adRewardInfo.rewardTime = 30;
        page.mVideoStarted = true;
        page.mPlayedMs = 5000;

        RewardPresenterHelper.dispatchPlayState(page, false);
        assertEquals(List.of(), events);
        RewardPresenterHelper.dispatchPlayState(page, true);
        assertEquals(List.of("finish"), events);
        assertEquals(false, page.mSkipping);
    }

    @Test
    public void splashWithoutWebCardShowsTheNativeLayout() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout web = new FrameLayout(root.getContext());
        web.setId(R.id.ksad_splash_webview_container);
        root.addView(web);
        ViewStub stub = new ViewStub(root.getContext());
        stub.setId(R.id.ksad_splash_actionbar_native_stub);
        root.addView(stub);
        SplashCallerContext page = new SplashCallerContext();
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList = List.of(parsedAdInfo());
        page.mRootContainer = root;

        SplashPresenter splash = new SplashPresenter();
        splash.create(root);
        splash.bind(page);
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void interstitialClickWithoutVideoIsHandled() {
        InterstitialPresenter page = new InterstitialPresenter();
        page.setAdTemplate(new AdTemplate());
        InterstitialPresenter.TouchParams touch = new InterstitialPresenter.TouchParams(RuntimeEnvironment.getApplication()).setType(1);
        assertTrue(page.handleClickAction(touch)); // an image interstitial: no video view
    }

    @Test
    public void clickGuideStaysStoppedAfterStop() {
        ClickGuideView guide = new ClickGuideView(RuntimeEnvironment.getApplication());
        guide.startGuide();
        guide.stopGuide();
        assertNull(guide.findViewById(R.id.ksad_inside_circle).getAnimation()); // stopping starts no further round
    }

    @Test
    public void stillDeviceReportsNoShake() {
        List<Double> shakes = new ArrayList<>();
        ShakeDetector detector = new ShakeDetector(0f); // the default threshold
        detector.setListener(shakes::add);
        detector.new AccelerometerListener().onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0f, 0.3f, 9.7f}).build()); // lying still: gravity alone, a little off 9.81
        assertEquals(List.of(), shakes);
    }
}
