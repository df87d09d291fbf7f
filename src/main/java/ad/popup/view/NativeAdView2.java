/*
 * Builds a floating native-ad card: a white frame holding a media area, a footer with title, icon
 * or brand labels, and a close icon, placed at a position and size read from the ad's
 * configuration. initViews runs first: it creates the root, media and footer containers, adds the
 * root and sets the view's alpha. isAdReady then reads the numbers, converts them to pixels,
 * attaches the media area, footer and close button, and sets this view's own size and margins. It
 * relies on the fields initViews created. setImageViewParams and setMediaViewParams fill the media
 * area with the creative. Taps on footer text labels are passed to adClickView by matching the
 * label text.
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

import com.adsource.identity.DeviceInfo;
import com.lib.text.StringDecoder;
import com.widget.AspectRatioFrameLayout;
import com.xxz.mfztfd.R;

import app.crypto.text.StringDecryptKt;
import ad.res.drawable.icon.AdIcons;
import ad.banner.AdInfo;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.banner.view.BannerAdView;
import app.telemetry.report.AdSdkController;
import app.messaging.DensityUtils;
import app.util.IntPair;
import app.util.LogUtil;


/**
 * Extends BannerAdView, which supplies adInfo, adClickView, clickableViews, adData and closeAd
 * used below.
 */
public class NativeAdView2 extends BannerAdView {
    private FrameLayout rootLayout;
    private AspectRatioFrameLayout mediaView;
    private LinearLayout footerLayout;
    /**
     * Set by initViews to true when the configured alpha is at least 0.5, and false below that.
     */
    private boolean opaque = true;

    private final static String cacheKey = StringDecryptKt.decryptString(new byte[]{}, 201);

    public NativeAdView2(@NonNull Context context, @NonNull NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Each of the three tap trackers passes the tapped view's id and the view itself to
     * adClickView.registerTap.
     */
    private void trackCloseTap(View view) {
        adClickView.registerTap(view.getId(), view);
    }

    private void trackFooterTap(View view) {
        adClickView.registerTap(view.getId(), view);
    }

    private void trackLogoTap(View view) {
        adClickView.registerTap(view.getId(), view);
    }

    /**
     * Picks a tracker by comparing the label text with two decoded constants for each kind; text
     * that matches none of the six is ignored and no tap is registered.
     */
    private void onTextTap(View view) {
        String str = ((TextView) view).getText().toString();
        if (StringDecoder.decode(new byte[]{}, 7).equals(str) || StringDecryptKt.decryptString(new byte[]{}, 179).equals(str)) {
            trackLogoTap(view);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 134).equals(str) || StringDecoder.decode(new byte[]{}, 242).equals(str)) {
            trackFooterTap(view);
        } else if (StringDecoder.decode(new byte[]{}, 128).equals(str) || StringDecryptKt.decryptString(new byte[]{}, 97).equals(str)) {
            trackCloseTap(view);
        }
    }

    @Override
    public String getAdType() {
        return StringDecryptKt.decryptString(new byte[]{}, 130);
    }

    @Override
    public boolean isAdReady() {
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric value, and
        // nothing here catches it, so a bad configuration aborts the layout.
        int left = Integer.parseInt(adInfo.getValue(StringDecryptKt.decryptString(new byte[]{}, 156)));
        int top = Integer.parseInt(adInfo.getValue(StringDecryptKt.decryptString(new byte[]{}, 222)));
        int width = Integer.parseInt(adInfo.getValue(StringDecoder.decode(new byte[]{}, 176)));
        int height = Integer.parseInt(adInfo.getValue(StringDecryptKt.decryptString(new byte[]{}, 104)));
        // dp2 is the 2dp margin around the media area and the close icon; dp3 is the 15dp square
        // size of the close icon.
        int dp2 = DensityUtils.dp2px(getContext(), 2.0f);
        int dp3 = DensityUtils.dp2px(getContext(), 15.0f);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 69),
                StringDecoder.decode(new byte[]{}, 251) + left
                + StringDecryptKt.decryptString(new byte[]{}, 242) + top
                + StringDecryptKt.decryptString(new byte[]{}, 91) + width
                + StringDecryptKt.decryptString(new byte[]{}, 77) + height);
        AdInfo adinfo2 = adInfo;
        // For the two excluded placements the four values skip conversion and clamping and are
        // used directly as pixel sizes and margins.
        if (adinfo2 != null && !TextUtils.equals(adinfo2.getPlacement(), StringDecryptKt.decryptString(new byte[]{}, 139)) && !TextUtils.equals(adInfo.getPlacement(), StringDecryptKt.decryptString(new byte[]{}, 12))) {
            // Position is given in percent of the screen, width in dp; height follows a 6:5 ratio
            int widthPx = DensityUtils.dp2px(getContext(), width);
            int margins = dp2 * 2;
            // Example at density 2 with width 300: widthPx = 600, margins = 8, width = 592, height
            // = (int)(6 * 592 / 5) - 8 = 710 - 8 = 702.
            width = widthPx - margins;
            float widthF = width;
            height = (int) (6.0f * widthF / 5.0f) - margins;
            IntPair screenSize = app.util.DeviceInfo.getWindowSize(AdSdkController.getInstance().getContext());
            int screenWidth = screenSize.getFirst();
            int screenHeight = screenSize.getSecond();
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 52),
                    StringDecryptKt.decryptString(new byte[]{}, 55) + screenWidth
                    + StringDecryptKt.decryptString(new byte[]{}, 11) + screenHeight);
            // left and top are percentages of the window that mark the card's centre, so half the
            // size is subtracted. With a 1080x2000 window and left = top = 50: x = 540 - 296 =
            // 244, top = 1000 - 351 = 649.
            int x = (int) (screenWidth / 100.0f * left - widthF / 2.0f);
            top = (int) (screenHeight / 100.0f * top - height / 2.0f);
            // Keep the view inside the screen
            if (x < 0) {
                left = 0;
            } else {
                // A negative x pins the card to the left edge. Otherwise left is capped at
                // screenWidth - width so the right edge stays on screen; with 244 <= 488 in the
                // example, x is kept.
                left = screenWidth - width;
                if (x <= left) {
                    left = x;
                }
            }
            if (top < 0) {
                top = 0;
            } else {
                int maxTop = screenHeight - height;
                if (top > maxTop) {
                    top = maxTop;
                }
            }
        }
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 221),
                StringDecryptKt.decryptString(new byte[]{}, 135) + left
                + StringDecryptKt.decryptString(new byte[]{}, 209) + top
                + StringDecryptKt.decryptString(new byte[]{}, 185) + width
                + StringDecoder.decode(new byte[]{}, 152) + height);
        // Gravity 17 centres the media area inside the root; its dp2 margins on each side are why
        // the outer size below adds dp2 * 2.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = 17;
        layoutParams.setMargins(dp2, dp2, dp2, dp2);
        rootLayout.addView(mediaView, layoutParams);
        // Wrap-content footer anchored to the bottom (gravity 80); setGGLogo2 fills it with the
        // label column.
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(-2, -2);
        footerParams.gravity = 80;
        rootLayout.addView(footerLayout, footerParams);
        setGGLogo2(footerLayout);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(AdIcons.closeIcon);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dp3, dp3);
        // Gravity 53 is top and right, so the 15dp close icon sits in the upper-right corner,
        // inset by dp2.
        layoutParams2.gravity = 53;
        layoutParams2.setMargins(dp2, dp2, dp2, dp2);
        rootLayout.addView(imageView, layoutParams2);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdView2.this.closeAd();
            }
        });
        // The outer size is the media size plus its margins, e.g. 592 + 8 by 702 + 8 in the
        // example. The margins place it on the parent, and the background -1 makes the frame white
        // around the media.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width + (dp2 * 2), height + (dp2 * 2));
        layoutParams3.topMargin = top;
        layoutParams3.leftMargin = left;
        setLayoutParams(layoutParams3);
        setBackgroundColor(-1);
        // Returns true whenever the layout above completes; parse errors propagate as exceptions
        // instead.
        return true;
    }

    @Override
    public void initViews() {
        rootLayout = new FrameLayout(getContext());
        mediaView = new AspectRatioFrameLayout(getContext());
        footerLayout = new LinearLayout(getContext());
        footerLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setId(R.id.il0);
        mediaView.setId(R.id.bk9);
        footerLayout.setId(R.id.rqd);
        addView(rootLayout);
        clickableViews.add(rootLayout);
        // Binds the media container as the icon view and the footer as the ad-choices view, by
        // their ids, inside rootLayout.
        adData = new AdViewBinder.Builder(rootLayout).setIconId(R.id.bk9).setAdChoicesId(R.id.rqd);
        try {
            String value = adInfo.getValue(StringDecoder.decode(new byte[]{}, 161));
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 174) + value);
            if (value != null && !value.isEmpty()) {
                // The configured value is a percentage: "80" gives alpha 0.8 with opaque true,
                // "30" gives 0.3 with opaque false, and "0" is turned into 1.0, fully opaque.
                float parseFloat = Float.parseFloat(value) / 100.0f;
                if (parseFloat == 0.0f) {
                    parseFloat = 1.0f;
                }
                opaque = parseFloat >= 0.5f;
                setAlpha(parseFloat);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void setGGLogo2(final LinearLayout linearLayout) {
        try {
            AdInfo adinfo2 = adInfo;
            // Skips the footer when the lower-cased title contains a decoded constant. A null
            // title throws inside the try and is caught below, so the footer stays empty.
            if (adinfo2 != null && adinfo2.getTitle().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 199))) {
                return;
            }
            AdClickView adclickview = adClickView;
            if (adclickview == null) {
                return;
            }
            boolean isEmpty = TextUtils.isEmpty(adclickview.getTitle());
            String brand = adClickView.getBrand();
            boolean isEmpty2 = TextUtils.isEmpty(brand);
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 166) + isEmpty);
            // With a click-view title, the footer gets a vertical column of extra labels followed
            // by the title. Without one, it gets an icon or fallback label, plus the brand when
            // present.
            if (!isEmpty) {
                LinearLayout linearLayout2 = new LinearLayout(getContext());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                String deviceId = DeviceInfo.getDeviceId();
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 74) + deviceId);
                String[] split = {};
                if (!TextUtils.isEmpty(deviceId) && deviceId.contains(StringDecryptKt.decryptString(new byte[]{}, 197))) {
                    split = new String[]{};
                }
                // Each entry of split becomes a white single-line label on the ad mark background
                // that reports taps through onTextTap.
                for (int i = 0; i < split.length; i++) {
                    TextView textView = new TextView(getContext());
                    textView.setBackgroundColor(getResources().getColor(R.color.ad_box_mark_bg));
                    textView.setText(split[i]);
                    textView.setPadding(DensityUtils.dp2px(getContext(), 5.0f), 0, DensityUtils.dp2px(getContext(), 5.0f), 0);
                    textView.setGravity(17);
                    textView.setTextColor(-1);
                    // Text size unit 2 is scaled pixels: 8sp when the device id contains a decoded
                    // constant, 10sp otherwise.
                    textView.setTextSize(2, deviceId.contains(StringDecryptKt.decryptString(new byte[]{}, 170)) ? 8.0f : 10.0f);
                    textView.setSingleLine(true);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                    // Labels after the first get a 3dp gap above them, except a label equal to a
                    // decoded constant.
                    if (i > 0 && !split[i].equals(StringDecryptKt.decryptString(new byte[]{}, 161))) {
                        layoutParams2.topMargin = DensityUtils.dp2px(getContext(), 3.0f);
                    }
                    linearLayout2.addView(textView, layoutParams2);
                    textView.setOnClickListener(view -> {
                        onTextTap(view);
                    });
                }
                TextView textView2 = new TextView(getContext());
                // The title label takes id fr3, the same id the brand label uses in the other
                // branch; only one of the two is ever added.
                textView2.setId(R.id.fr3);
                textView2.setBackgroundColor(getResources().getColor(R.color.ad_box_mark_bg));
                textView2.setText(adClickView.getTitle());
                textView2.setPadding(DensityUtils.dp2px(getContext(), 5.0f), 0, DensityUtils.dp2px(getContext(), 5.0f), 0);
                textView2.setGravity(17);
                textView2.setTextColor(-1);
                textView2.setTextSize(2, 10.0f);
                textView2.setSingleLine(true);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams3.topMargin = DensityUtils.dp2px(getContext(), 3.0f);
                linearLayout2.addView(textView2, layoutParams3);
                linearLayout.addView(linearLayout2, layoutParams);
            } else {
                LinearLayout linearLayout3 = new LinearLayout(getContext());
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
                // 15dp is the fixed height shared by the icon image and the fallback text label.
                int dp2 = DensityUtils.dp2px(getContext(), 15.0f);
                if (adClickView.getIconBitmap() != null) {
                    ImageView imageView = new ImageView(getContext());
                    // Scale the icon to the fixed height, keeping its aspect ratio
                    int iconWidth = (int) ((float) adClickView.getIconBitmap().getWidth() / adClickView.getIconBitmap().getHeight() * dp2);
                    imageView.setImageBitmap(adClickView.getIconBitmap());
                    // Example: a 200x100 bitmap at density 2 has height 30px and width 200 / 100 *
                    // 30 = 60px.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, dp2));
                    imageView.setId(R.id.ppj);
                    linearLayout3.addView(imageView);
                } else {
                    TextView textView3 = new TextView(getContext());
                    textView3.setBackgroundColor(getResources().getColor(R.color.ad_box_mark_bg));
                    textView3.setText(StringDecryptKt.decryptString(new byte[]{}, 92));
                    textView3.setPadding(DensityUtils.dp2px(getContext(), 5.0f), 0, DensityUtils.dp2px(getContext(), 5.0f), 0);
                    textView3.setGravity(17);
                    textView3.setTextColor(-1);
                    textView3.setTextSize(2, 10.0f);
                    textView3.setSingleLine(true);
                    // Without an icon bitmap, a 30dp by 15dp text label stands in, using the same
                    // id ppj as the image.
                    textView3.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 30.0f), dp2));
                    textView3.setId(R.id.ppj);
                    linearLayout3.addView(textView3);
                }
                // Checked with the brand fetched before any views were built.
                if (!isEmpty2) {
                    TextView textView4 = new TextView(getContext());
                    textView4.setId(R.id.fr3);
                    textView4.setBackgroundColor(getResources().getColor(R.color.ad_box_mark_bg));
                    textView4.setText(brand);
                    textView4.setPadding(DensityUtils.dp2px(getContext(), 5.0f), 0, DensityUtils.dp2px(getContext(), 5.0f), 0);
                    textView4.setGravity(17);
                    textView4.setTextColor(-1);
                    textView4.setTextSize(2, 10.0f);
                    textView4.setSingleLine(true);
                    LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams5.topMargin = DensityUtils.dp2px(getContext(), 3.0f);
                    linearLayout3.addView(textView4, layoutParams5);
                }
                linearLayout.addView(linearLayout3, layoutParams4);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 50), StringDecryptKt.decryptString(new byte[]{}, 78) + th);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the bitmap to fit whole inside the media area, centred, keeping its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        // Match-parent on both axes makes the image fill the media container, which isAdReady
        // sizes.
        mediaView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void setMediaViewParams(View view) {
        // The supplied media view is stretched to fill the media container.
        mediaView.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }
}
