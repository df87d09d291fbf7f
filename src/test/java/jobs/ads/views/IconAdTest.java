package jobs.ads.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.core.nativead.NativeAdData;
import app.nativead.icon.IconLoadCallback;
import app.nativead.icon.NativeIconAd;
import app.nativead.icon.NativeLoadCallback;

/** The floating icon ad: its network (the appunion SDK, a stand-in) has no fill, so the icon reports a failed load. */
@RunWith(RobolectricTestRunner.class)
public class IconAdTest {

    @Test
    public void iconAdWithoutFillReportsTheLoadFailure() {
        List<String> heard = new ArrayList<>();
        NativeIconAd icon = new NativeIconAd(RuntimeEnvironment.getApplication(), "p4.slot");
        icon.loadAd(recorder(heard));
        ShadowLooper.idleMainLooper();
        assertEquals("[fail]", heard.toString());
    }

    @Test
    public void anIconArrivingAfterTheAdWasDestroyedIsDropped() {
        List<String> heard = new ArrayList<>();
        NativeIconAd icon = new NativeIconAd(RuntimeEnvironment.getApplication(), "p4.slot");
        icon.destroyAd(false);
        new IconLoadCallback(new NativeLoadCallback(icon, recorder(heard))).onLoaded(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals("[]", heard.toString());
    }

    private static NativeIconAd.LoadListener recorder(List<String> heard) {
        return new NativeIconAd.LoadListener() {
            public void onAdShow() { heard.add("show"); }
            public void onAdLoaded(View view) { heard.add("loaded"); }
            public void onAdLoadFail(String message) { heard.add("fail"); }
            public void onAdError() { heard.add("error"); }
            public void onAdClicked(NativeAdData nativeData) { heard.add("click"); }
        };
    }
}
