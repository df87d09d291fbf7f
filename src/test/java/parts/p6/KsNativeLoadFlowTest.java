package parts.p6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.nativead.NativeAdLoader;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.crypto.text.StringDecryptKt;

/** A native ad request through the SDK's entry and the components' native loader, and the loader's answer rules. */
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

    @Test
    public void appRequestReachesTheNoFillAnswer() throws Exception {
        assertTrue(KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("90010").build()));
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(1234L).adNum(1).build(), listener);
        await();
        assertEquals(Integer.valueOf(40003), errorCode);
        assertNull(loaded);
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
