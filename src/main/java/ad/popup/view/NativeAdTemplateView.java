/*
 * Positions a native ad inside a banner container according to a JSON template that gives the
 * boxes for a background layer, an optional title layer and a media area. initViews builds a fixed
 * view tree: a root FrameLayout that stacks the media container, background view and title view in
 * that order, plus a horizontal logo row. isAdReady reads the template from the ad config and
 * converts each box from absolute coordinates into margins relative to the union of all boxes. It
 * then attaches the logo row and registers the three views in childViews. setImageViewParams and
 * setMediaViewParams fill the media container, centred.
 */
package ad.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.text.StringDecoder;
import com.xxz.mfztfd.R;

import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.banner.view.BannerAdView;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdTemplateView extends BannerAdView {
    private static final String templateTag = StringDecoder.decode(new byte[0], 119);
    /**
     * Plain view given the background layer's colour and box; transparent until the template sets
     * a colour.
     */
    private View backgroundView;
    private LinearLayout logoLayout;
    /**
     * Holds the ad image or media view and, once isAdReady runs, the logo row in its bottom-right
     * corner.
     */
    private FrameLayout mediaContainer;
    private FrameLayout rootLayout;
    private TextView titleView;

    public NativeAdTemplateView(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[0], 238),
                StringDecryptKt.decryptString(new byte[0], 121) + nativeAd);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[0], 242);
    }

    @Override
    public void initViews() {
        // Every view is created here, so the layout methods below assume this runs before they are
        // called.
        this.mediaContainer = new FrameLayout(getContext());
        this.backgroundView = new View(getContext());
        this.titleView = new TextView(getContext());
        this.rootLayout = new FrameLayout(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());
        this.logoLayout = linearLayout;
        // 0 is LinearLayout.HORIZONTAL, so logos in this row line up side by side.
        linearLayout.setOrientation(0);
        // Add order is z-order: the background draws over the media, and the title draws over
        // both.
        this.rootLayout.addView(this.mediaContainer);
        this.rootLayout.addView(this.backgroundView);
        this.rootLayout.addView(this.titleView);
        addView(this.rootLayout, new FrameLayout.LayoutParams(-2, -2));
        this.mediaContainer.setId(R.id.bk9);
        this.backgroundView.setId(R.id.il0);
        this.titleView.setId(R.id.bp3);
        // Starting transparent means a template with no usable colour leaves only the media
        // visible.
        this.backgroundView.setBackgroundColor(0);
        this.titleView.setBackgroundColor(0);
        this.logoLayout.setId(R.id.rqd);
        this.adData = new AdViewBinder.Builder(this.rootLayout).setMediaViewId(R.id.bp3).setIconId(R.id.bk9).setAdChoicesId(R.id.rqd);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds another ImageView; earlier children of the media container stay in place.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.lbk);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // 17 is Gravity.CENTER, so with FIT_CENTER the bitmap keeps its aspect ratio in the middle
        // of the media box.
        layoutParams.gravity = 17;
        this.mediaContainer.addView(imageView, layoutParams);
    }

    @Override
    public boolean isAdReady() {
        try {
            // Any JSONException from here on, including an unparsable config, skips all sizing,
            // but the logo and child registration below still run.
            String templateJson = adInfo.getConfig(StringDecryptKt.decryptString(new byte[0], 24));
            JSONObject objJson = new JSONObject(templateJson);
            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[0], 35),
                    StringDecryptKt.decryptString(new byte[0], 77) + templateJson);
            JSONObject templateJson2 = objJson.optJSONObject(StringDecryptKt.decryptString(new byte[0], 146));
            JSONArray layers = objJson.optJSONArray(StringDecoder.decode(new byte[0], 134));
            // The layout is applied only when the layer array has at least one entry and the media
            // object exists; otherwise the views keep the sizes given in initViews.
            if (layers != null && layers.length() > 0 && templateJson2 != null) {
                JSONObject background = layers.optJSONObject(0);
                JSONObject title = null;
                // The second layer is optional; a colour is applied only when it is non-empty and
                // contains the expected marker.
                if (layers.length() > 1 && (title = layers.optJSONObject(1)) != null) {
                    String nameColor = title.optString(StringDecryptKt.decryptString(new byte[0], 213));
                    if (!TextUtils.isEmpty(nameColor) && nameColor.contains(StringDecoder.decode(new byte[0], 230))) {
                        this.titleView.setBackgroundColor(Color.parseColor(nameColor));
                    }
                }
                String backColor = background.optString(StringDecryptKt.decryptString(new byte[0], 150));
                if (!TextUtils.isEmpty(backColor) && backColor.contains(StringDecryptKt.decryptString(new byte[0], 61))) {
                    this.backgroundView.setBackgroundColor(Color.parseColor(backColor));
                }
                // optInt returns 0 for absent keys, so a layer with missing fields collapses to a
                // zero box at the origin.
                int backX = background.optInt(StringDecryptKt.decryptString(new byte[0], 65));
                int backY = background.optInt(StringDecryptKt.decryptString(new byte[0], 136));
                int backWidth = background.optInt(StringDecoder.decode(new byte[0], 210));
                int backHeight = background.optInt(StringDecryptKt.decryptString(new byte[0], 67));
                int backRight = backWidth + backX;
                int backBottom = backHeight + backY;
                int titleX;
                int titleY;
                int titleRight;
                int titleBottom;
                int titleHeight;
                int titleWidth;
                if (title != null) {
                    titleX = title.optInt(StringDecryptKt.decryptString(new byte[0], 198));
                    titleY = title.optInt(StringDecoder.decode(new byte[0], 110));
                    titleWidth = title.optInt(StringDecoder.decode(new byte[0], 235));
                    titleHeight = title.optInt(StringDecoder.decode(new byte[0], 94));
                    titleRight = titleWidth + titleX;
                    titleBottom = titleHeight + titleY;
                } else {
                    // Without a title layer the title takes the background's box
                    titleX = backX;
                    titleHeight = backHeight;
                    titleY = backY;
                    titleWidth = backWidth;
                    titleRight = backRight;
                    titleBottom = backBottom;
                }
                int imgMinX = templateJson2.optInt(StringDecoder.decode(new byte[0], 191));
                int imgMinY = templateJson2.optInt(StringDecryptKt.decryptString(new byte[0], 137));
                int imgWidth = templateJson2.optInt(StringDecoder.decode(new byte[0], 118));
                int imgHeight = templateJson2.optInt(StringDecryptKt.decryptString(new byte[0], 15));
                // This view covers the union of the background, title and media boxes
                int minX = Math.min(Math.min(backX, titleX), imgMinX);
                int minY = Math.min(Math.min(backY, titleY), imgMinY);
                int dw = Math.max(Math.max(backRight, titleRight), imgWidth + imgMinX) - minX;
                int dh = Math.max(Math.max(backBottom, titleBottom), imgHeight + imgMinY) - minY;
                FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(dw, dh);
                // The template's absolute origin becomes this view's margin inside its parent, so
                // child margins below are offsets from minX and minY and are never negative.
                rootLayoutParams.topMargin = minY;
                rootLayoutParams.leftMargin = minX;
                setLayoutParams(rootLayoutParams);
                FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(backWidth, backHeight);
                backParams.topMargin = backY - minY;
                // With the numbers above, the background sits at left 10, top 20 inside this view.
                backParams.leftMargin = backX - minX;
                this.backgroundView.setLayoutParams(backParams);
                FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(titleWidth, titleHeight);
                titleParams.topMargin = titleY - minY;
                titleParams.leftMargin = titleX - minX;
                this.titleView.setLayoutParams(titleParams);
                FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
                imgParams.topMargin = imgMinY - minY;
                imgParams.leftMargin = imgMinX - minX;
                this.mediaContainer.setLayoutParams(imgParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 85 is Gravity.BOTTOM | Gravity.RIGHT, which pins the logo row to the media area's
        // lower-right corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 85;
        this.mediaContainer.addView(this.logoLayout, layoutParams);
        setGGLogo(this.logoLayout);
        // The order matches the z-order used in initViews, except that the media container is
        // listed second here.
        this.childViews.add(this.backgroundView);
        this.childViews.add(this.mediaContainer);
        this.childViews.add(this.titleView);
        // Returns true on every path that finishes, including a failed template parse.
        return true;
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // The media view fills the whole media box and is centred, the same way the bitmap is in
        // setImageViewParams.
        layoutParams.gravity = 17;
        this.mediaContainer.addView(mediaView, layoutParams);
    }
}
