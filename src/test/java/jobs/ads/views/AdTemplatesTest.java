package jobs.ads.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.popup.view.SplashAdView3;
import ads.nativead.view.NativeAd;
import app.ads.ui.card.AdViewRenderer;
import app.ads.view.BannerViewFactory;
import app.overlay.base.GridCell;
import app.res.generated.R;

/** The ad views: each renders the ad object handed to it (splash template, banner item, native card renderer). */
@RunWith(RobolectricTestRunner.class)
public class AdTemplatesTest {

    private static NativeAd nativeAd(Activity activity, HashMap<String, String> params) {
        params.put(AdInfo.KEY_ID, "71");
        params.put(AdInfo.KEY_TYPE, app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 66));
        NativeAd ad = new NativeAd(activity, new AdInfo(params));
        ad.setTitle("p4v title");
        ad.setDesc("p4v text");
        ad.setBitmap(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        return ad;
    }

    @Test
    public void splashTemplateShowsTheAdAndPlacesItThroughTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = nativeAd(activity, new HashMap<>());
        SplashAdView3 view = new SplashAdView3(activity, ad);
        assertTrue(hasText(view, "p4v title") && hasText(view, "p4v text"));
        // the unit's config gives no size for the template: it is not ready and reports the error
        assertFalse(view.isAdReady());

        List<View> placed = new ArrayList<>();
        view.bindAd(new ActivityViewHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onViewEvent(View v, String type) {
                placed.add(v);
            }
        }, view.getAdType());
        assertEquals(Arrays.asList((View) view), placed);
        assertEquals(AdInfo.STATE_SHOWN, ad.getAdParam().getState());
    }

    @Test
    public void bannerItemHoldsTheAdImageAndHidesItsLabelWhenTheUnitSaysSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd plain = nativeAd(activity, new HashMap<>());
        BannerViewFactory.attachItemView(plain, 1);
        View item = plain.getMediaView();
        assertEquals(1, ((FrameLayout) item.findViewById(R.id.image_container)).getChildCount());
        assertEquals(View.VISIBLE, item.findViewById(R.id.source_label).getVisibility());

        HashMap<String, String> params = new HashMap<>();
        params.put(app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 180),
                com.text.codec.StringDecoder.decode(new byte[]{}, 157));
        NativeAd flagged = nativeAd(activity, params);
        View hidden = BannerViewFactory.createItemView(flagged, 1);
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.source_label).getVisibility());
    }

    @Test
    public void cardRendererFillsItsViewsFromTheCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView title = new TextView(activity);
        FrameLayout media = new FrameLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(title);
        root.addView(media);
        AdViewRenderer renderer = new AdViewRenderer() {
            @Override
            public View getRoot(Context context, ViewGroup parent, GridCell cell) {
                return root;
            }

            @Override
            public ViewGroup getMediaContainer() {
                return media;
            }

            @Override
            public TextView getTitleView() {
                return title;
            }
        };
        View adMedia = new View(activity);
        GridCell cell = new GridCell(1, "p4v card", "p4v desc", adMedia, 1, null, "go", "", null);
        List<View> registered = new ArrayList<>();
        cell.setViewProvider((group, views) -> registered.addAll(views));

        assertSame(root, renderer.createView(activity, new FrameLayout(activity), cell));
        assertEquals("p4v card", title.getText().toString());
        assertSame(media, adMedia.getParent());
        renderer.registerView(activity, root, cell);
        assertEquals(Arrays.asList(media, title), registered);
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
