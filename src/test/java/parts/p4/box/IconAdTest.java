/*
 * Loads a NativeIconAd for a slot on the application context and records each listener call as a
 * word. After the main looper idles, the only call expected is onAdLoadFail, so a load, show,
 * error or click reported for a slot with no fill fails the test.
 */
package parts.p4.box;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.core.nativead.NativeAdData;
import app.nativead.icon.NativeIconAd;

/** The floating icon ad: its network (the appunion SDK, a stand-in) has no fill, so the icon reports a failed load. */
@RunWith(RobolectricTestRunner.class)
public class IconAdTest {

    @Test
    public void iconAdWithoutFillReportsTheLoadFailure() {
        List<String> heard = new ArrayList<>();
        NativeIconAd icon = new NativeIconAd(RuntimeEnvironment.getApplication(), "p4.slot");
        icon.loadAd(new NativeIconAd.LoadListener() {
            public void onAdShow() { heard.add("show"); }
            public void onAdLoaded(View view) { heard.add("loaded"); }
            public void onAdLoadFail(String message) { heard.add("fail"); }
            public void onAdError() { heard.add("error"); }
            public void onAdClicked(NativeAdData nativeData) { heard.add("click"); }
        });
        // Runs the load answer the icon posted to the main looper.
        ShadowLooper.idleMainLooper();
        // Comparing the whole list proves "fail" came once and no other callback came.
        assertEquals("[fail]", heard.toString());
    }
}
