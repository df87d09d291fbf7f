package jobs.ads.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.NativeAdProxy;
import ad.popup.view.PopupAdView;
import ad.popup.view.SplashAdView;
import ads.nativead.view.NativeAd;

/** The box's native path: a unit's native ad opened through NativeAdProxy renders in the template its type picks. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private static View open(Activity activity, int id, String type, List<String> placed) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AdInfo.KEY_ID, String.valueOf(id));
        map.put(AdInfo.KEY_TYPE, type);
        AdInfo unit = new AdInfo(map);
        NativeAd ad = new NativeAd(activity, unit);
        ad.setTitle("p4 title " + id);
        ad.setDesc("p4 text");
        ad.setBitmap(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        NativeAdProxy.getInstance().putView(id, ad);
        View[] shown = new View[1];
        NativeAdProxy.getInstance().open(unit, new ActivityViewHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onViewEvent(View view, String value) {
                shown[0] = view;
                placed.add(view.getClass().getSimpleName());
            }
        });
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(AdInfo.STATE_SHOWN, unit.getState());
        return shown[0];
    }

    @Test
    public void nativeUnitsRenderInTheTemplateOfTheirType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> placed = new ArrayList<>();

        View popup = open(activity, 51, com.lib.text.StringDecoder.decryptString(new byte[]{}, 178), placed);
        assertTrue(popup instanceof PopupAdView);
        assertTrue(hasText(popup, "p4 title 51"));

        View splash = open(activity, 52, app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 66), placed);
        assertTrue(splash instanceof SplashAdView);
        assertEquals("[PopupAdView, SplashAdView]", placed.toString());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aClickForAUnitWithNoViewIsIgnored() {
        new com.ads.manager.AdManager().handleAdEvent(53, 1, null);
    }
}
