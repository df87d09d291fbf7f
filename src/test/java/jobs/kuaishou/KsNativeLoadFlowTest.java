package jobs.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.nativead.NativeAdLoader;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.network.LocalAdServer;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.banner.AdInfo;
import com.lanlano.kuaishou.KuaishouAdapter;
import kuaishou.adapter.ad.agent.SdkHelper;

import app.crypto.text.StringDecryptKt;

/** Requests from the app's Kuaishou adapter through the SDK and the components' loaders to the no-fill answer, and the native loader's answer rules. */
@RunWith(RobolectricTestRunner.class)
public class KsNativeLoadFlowTest {
    private Integer errorCode;
    private List<KsNativeAd> loaded;

    private final KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
        @Override
        public void onError(int code, String msg) {
            errorCode = code;
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> ads) {
            loaded = ads;
        }
    };

    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && errorCode == null && loaded == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    private static AdInfo unit(String slot, int typeKey) {
        Map<String, String> config = new HashMap<>();
        config.put(AdInfo.KEY_ID, "7");
        config.put(AdInfo.KEY_SLOT, slot);
        config.put(AdInfo.KEY_TYPE, k(typeKey));
        return new AdInfo(config);
    }

    private static void awaitError(AdInfo unit) throws InterruptedException {
        for (int i = 0; i < 200 && unit.getState() != AdInfo.STATE_ERROR; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void kuaishouAdapterRequestsEndInTheSdkNoFillAnswer() throws Exception {
        // the app's Kuaishou adapter: its agents, the SDK started with the unit's app id, then its loads by type
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(null);
        SdkHelper.initSdk(RuntimeEnvironment.getApplication(), "90010");
        for (int i = 0; i < 200 && !SdkCore.isStarted(); i++) Thread.sleep(25);
        AdInfo nativeUnit = unit("1234", 113);
        adapter.loadAD(nativeUnit);
        awaitError(nativeUnit);
        assertEquals("40003", nativeUnit.getErrorCode()); // the components' native loader answered no fill

        int requests = LocalAdServer.getRequestCount();
        AdInfo interstitial = unit("5678", 92);
        adapter.loadAD(interstitial);
        awaitError(interstitial);
        assertEquals("40003", interstitial.getErrorCode()); // the interstitial loader asked the (local) ad server
        assertTrue(LocalAdServer.getRequestCount() > requests);
    }

    @Test
    public void bidResponseAnswersByItsResultAndAds() throws Exception {
        NativeAdLoader.loadNativeAd(new JSONObject().put("result", 40001).put("errorMsg", "limit").toString(), listener);
        await();
        assertEquals(Integer.valueOf(40001), errorCode);

        errorCode = null;
        NativeAdLoader.loadNativeAd(new JSONObject().put("result", 1).put("impAdInfo", new JSONArray()).toString(), listener);
        await();
        assertEquals(Integer.valueOf(40003), errorCode);

        errorCode = null;
        JSONObject template = new JSONObject().put(k(179), new JSONArray().put(
                new JSONObject().put(k(10), new JSONObject().put(k(154), "app"))));
        NativeAdLoader.loadNativeAd(new JSONObject().put("result", 1)
                .put("impAdInfo", new JSONArray().put(template)).toString(), listener);
        await();
        assertNull(errorCode);
        assertNotNull(loaded);
        assertEquals(1, loaded.size());
        assertEquals("app", loaded.get(0).getAppName());
    }
}
