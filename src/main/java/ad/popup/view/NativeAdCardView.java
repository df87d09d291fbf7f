/*
 * Builds and shows a native ad inside a banner container view. initViews reads the style from
 * adInfo and builds one of two layouts: an inflated card with text, a media area and an animated
 * button, or, for styles 9, 10 and 11, a small frame holding the ad's icon and a close button.
 * showAd calls isAdReady to size the view for that style, then either calls renderAd or registers
 * the views through adData and calls bindAd. The media area is filled by setMediaViewParams or
 * setImageViewParams. Both lay a background image and a mask under the content, and the background
 * bitmap kept in blurredBitmap is recycled by closeAd.
 */
package ad.popup.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.widget.AspectRatioFrameLayout;
import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;

import ad.res.drawable.icon.AdIcons;
import app.bitmap.cache.BitmapCache;
import app.util.LogUtil;
import app.messaging.DensityUtils;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.banner.view.BannerAdView;
import ad.text.crypto.codec.impl.StringCipher;

/**
 * Native ad view with a card layout, or a compact icon layout for styles 9 to 11.
 */
public class NativeAdCardView extends BannerAdView {

    /**
     * Background bitmap for the media area, set by setImageViewParams or by the image load
     * callback. closeAd recycles it and clears it to null.
     */
    private Bitmap blurredBitmap;
    private ViewGroup mediaContainer;
    /**
     * Read from adInfo in initViews before either layout is built, because inflateCardLayout and
     * isAdReady branch on it.
     */
    public int adStyle;
    /**
     * Pixel height that isAdReady derives from the style's dp height. It is 0 until isAdReady has
     * run.
     */
    public int containerHeight;

    private TextView headlineView;
    private TextView descriptionView;
    private AspectRatioFrameLayout mediaView;
    private TextView downloadButton;
    private TextView titleView;
    private TextView bodyView;
    private TextView advertiserView;
    private TextView privacyButton;
    private TextView ctaButton;
    private TextView secondaryButton;
    private ImageView closeButton;
    private LinearLayout ggLogoContainer;
    private final String defaultText = StringDecoder.decryptString(new byte[]{}, 185);

    public NativeAdCardView(Context context, NativeAd adInfo) {
        super(context, adInfo);
    }

    // ==================== Card Mode ====================

    private void inflateCardLayout() {
        // Inflating with a null root discards the XML root's layout params, so explicit
        // MATCH_PARENT params are supplied when adding.
        mediaContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ec8, null);
        addView(mediaContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        headlineView = (TextView) findViewById(R.id.oy4);
        descriptionView = (TextView) findViewById(R.id.xy9);
        closeButton = (ImageView) findViewById(R.id.y10);
        // Makes the close button draw above its later siblings in the inflated layout.
        closeButton.bringToFront();
        ggLogoContainer = (LinearLayout) findViewById(R.id.rqd);
        mediaView = (AspectRatioFrameLayout) findViewById(R.id.bk9);

        View buttonContainer = findViewById(R.id.l1k);
        // The binder is keyed on mediaContainer, so the ids given to it must be found inside that
        // inflated tree. Its media view id is added further down, once the button is chosen.
        adData = new AdViewBinder.Builder(mediaContainer).setIconId(R.id.bk9).setAdChoicesId(R.id.rqd);

        // Fallback label from StringDecoder, replaced only when the model supplies non-empty
        // button text.
        String buttonText = StringDecoder.decryptString(new byte[]{}, 58);
        if (!TextUtils.isEmpty(adModel.getButtonText())) {
            buttonText = adModel.getButtonText();
        }

        if (!TextUtils.isEmpty(adModel.getHeadline())) {
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(adModel.getHeadline());
        } else {
            headlineView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adModel.getDescription())) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(adModel.getDescription());
        } else {
            descriptionView.setVisibility(GONE);
        }

        // Combined with the branch above, the headline always ends up visible: an empty headline
        // is hidden first, then shown again with StringDecoder fallback text.
        if (TextUtils.isEmpty(adModel.getHeadline())) {
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(StringDecoder.decryptString(new byte[]{}, 234));
        }

        ViewGroup.LayoutParams params = buttonContainer.getLayoutParams();
        // Style 4 uses the zmh button and stretches the button container to full width. Every
        // other card style uses bp3 with wrap-content width. Whichever id is chosen is also passed
        // to setMediaViewId.
        if (adStyle == 4) {
            downloadButton = (TextView) findViewById(R.id.zmh);
            adData.setMediaViewId(R.id.zmh);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            downloadButton = (TextView) findViewById(R.id.bp3);
            adData.setMediaViewId(R.id.bp3);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        downloadButton.setVisibility(VISIBLE);
        downloadButton.setText(buttonText);
        buttonContainer.setLayoutParams(params);

        String adType = adInfo.getClosePosition();
        // The close button is aligned to the parent's right edge only when the close position from
        // adInfo is non-empty and equals the StringCipher value. Otherwise it keeps the layout's
        // own placement.
        if (!TextUtils.isEmpty(adType) && StringCipher.decode(new byte[]{}, 150).equals(adType)) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }
    }

    // ==================== Icon Mode (Style 9-11) ====================

    private void inflateIconLayout() {
        // Icon mode builds its views in code instead of inflating a layout, so bindTextViews never
        // runs for it and downloadButton stays null.
        FrameLayout frameLayout = new FrameLayout(getContext());
        mediaContainer = frameLayout;
        addView(mediaContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        adData = new AdViewBinder.Builder(mediaContainer).setIconId(R.id.bk9);

        int size18dp = DensityUtils.dpToPx(getContext(), 18f);
        if (adModel.getIconView() != null) {
            View iconView = adModel.getIconView();
            try {
                // A View can have only one parent, and addView on an attached view throws
                // IllegalStateException, so the icon is detached from any earlier container first.
                // A failure there is only printed.
                if (iconView.getParent() != null) {
                    ((ViewGroup) iconView.getParent()).removeView(iconView);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            FrameLayout iconContainer = new FrameLayout(getContext());
            // Gives the wrapper the same id the binder was given through setIconId, so the icon
            // can be located in mediaContainer.
            iconContainer.setId(R.id.bk9);
            int padding2dp = DensityUtils.dpToPx(getContext(), 2f);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(padding2dp, padding2dp);
            iconParams.gravity = Gravity.TOP | Gravity.LEFT;
            // The icon is offset from the top-left corner by half the close button's 18dp size, so
            // it sits partly under the close button.
            iconParams.topMargin = iconParams.leftMargin = size18dp / 2;
            iconContainer.addView(iconView);
            mediaContainer.addView(iconContainer, iconParams);
        }

        // Added last, so it draws above the icon in the same top-left corner.
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(AdIcons.closeIcon);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size18dp, size18dp);
        closeParams.gravity = Gravity.TOP | Gravity.LEFT;
        mediaContainer.addView(closeButton, closeParams);
    }

    // ==================== Common Logic ====================

    @Override
    public void initViews() {
        adStyle = adInfo.getStyle();
        // Styles 9 to 11 get the icon layout. Any other value, including unknown ones, gets the
        // card layout plus its optional text block.
        if (adStyle == 9 || adStyle == 10 || adStyle == 11) {
            inflateIconLayout();
        } else {
            inflateCardLayout();
            bindTextViews();
        }
        childViews.add(this);
        // Must run after the layout is built, because it wires closeButton and downloadButton,
        // which only exist afterwards.
        bindListeners();
    }

    /**
     * Used by the image load callback to check adInfo before touching the views. getOwnerAd
     * returns the same field.
     */
    public static AdInfo getAdController(NativeAdCardView view) {
        return view.adInfo;
    }

    public static Bitmap getBlurredBitmap(NativeAdCardView view) {
        return view.blurredBitmap;
    }

    /**
     * Returns the bitmap it stored, so a call can be used as an expression.
     */
    public static Bitmap setBlurredBitmap(NativeAdCardView view, Bitmap bitmap) {
        view.blurredBitmap = bitmap;
        return bitmap;
    }

    public static AdInfo getOwnerAd(NativeAdCardView view) {
        return view.adInfo;
    }

    private void bindListeners() {
        // closeButton is created in both layouts. The null check only matters if initViews was not
        // called first.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        // An empty listener still makes this view clickable, so taps on the ad's empty area are
        // consumed here instead of reaching views behind it.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only the card layout sets downloadButton, so icon mode gets no download listener.
        if (downloadButton != null) {
            setDownloadListener(downloadButton);
        }
    }

    private void bindTextViews() {
        // The Throwable catch means a missing or mistyped view in the layout only logs an error
        // instead of aborting initViews.
        try {
            String headline = adModel.getTitle();
            // The whole text block, with its three action buttons, is shown only when the model
            // has a non-empty title. Body and advertiser are set as given, even if empty.
            if (!TextUtils.isEmpty(headline)) {
                RelativeLayout textContainer = (RelativeLayout) findViewById(R.id.sau);
                titleView = (TextView) findViewById(R.id.pm);
                bodyView = (TextView) findViewById(R.id.oul);
                advertiserView = (TextView) findViewById(R.id.vxs);
                privacyButton = (TextView) findViewById(R.id.y8d);
                ctaButton = (TextView) findViewById(R.id.c3q);
                secondaryButton = (TextView) findViewById(R.id.h5q);
                textContainer.setVisibility(VISIBLE);

                String body = adModel.getBody();
                String advertiser = adModel.getAdvertiser();
                titleView.setText(headline);
                bodyView.setText(body);
                advertiserView.setText(advertiser);
                LogUtil.logDebugMessage(StringDecoder.decryptString(new byte[]{}, 83), StringDecoder.decryptString(new byte[]{}, 148) + headline + StringDecoder.decryptString(new byte[]{}, 144) + body + StringCipher.decode(new byte[]{}, 243) + advertiser);

                privacyButton.setText(StringCipher.decode(new byte[]{}, 224));
                // Each button forwards its view to adModel.handleClick with its own action kind:
                // PRIVACY, DETAILS or SECONDARY.
                privacyButton.setOnClickListener(v -> onPrivacyClick(v));

                ctaButton.setText(StringDecoder.decryptString(new byte[]{}, 183));
                ctaButton.setOnClickListener(v -> onDetailsClick(v));

                secondaryButton.setText(StringCipher.decode(new byte[]{}, 5));
                secondaryButton.setOnClickListener(v -> onSecondaryClick(v));
            } else {
                LogUtil.logDebugMessage(StringDecoder.decryptString(new byte[]{}, 18), StringCipher.decode(new byte[]{}, 236));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtil.logDebug(StringCipher.decode(new byte[]{}, 47), StringCipher.decode(new byte[]{}, 89) + t);
        }
    }

    private void onPrivacyClick(View v) {
        adModel.handleClick(AdClickView.Action.Kind.PRIVACY, v);
    }

    private void onDetailsClick(View v) {
        adModel.handleClick(AdClickView.Action.Kind.DETAILS, v);
    }

    private void onSecondaryClick(View v) {
        adModel.handleClick(AdClickView.Action.Kind.SECONDARY, v);
    }

    // ==================== Overrides and Helpers ====================

    @Override
    public String getAdType() {
        return StringCipher.decode(new byte[]{}, 26);
    }

    /**
     * Sizes the view for its style; returns whether the ad is rendered directly instead of bound.
     */
    @Override
    public boolean isAdReady() {
        // Styles 1 to 4 and the default case return true, so showAd renders the ad directly.
        // Styles 9 to 11 return false and take the register-and-bind path. For example, style 9
        // gives 50dp and false, while style 3 shows three description lines, gives 120dp and
        // returns true.
        boolean isReady = false;
        int height = 0;
        switch (adStyle) {
            case 1:
                descriptionView.setLines(2);
                height = 80;
                isReady = true;
                break;
            case 2:
                descriptionView.setLines(2);
                height = 100;
                isReady = true;
                break;
            case 3:
                descriptionView.setLines(3);
                height = 120;
                isReady = true;
                break;
            case 4:
                descriptionView.setLines(3);
                height = 150;
                isReady = true;
                break;
            case 9:
                height = 50;
                break;
            case 10:
                height = 80;
                break;
            case 11:
                height = 100;
                break;
            // Only reached for card styles, so headlineView and descriptionView exist here.
            default:
                headlineView.setLines(1);
                descriptionView.setLines(1);
                isReady = true;
                height = 50;
                break;
        }
        containerHeight = DensityUtils.dpToPx(getContext(), height);
        // Replaces this view's layout params: full width, with the style's height converted by
        // DensityUtils.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
        return isReady;
    }

    @Override
    public void bindAd(ActivityViewHost activity, String scene) {
        super.bindAd(activity, scene);
        // Icon layouts have no download button, so they get no pulse animation.
        if (downloadButton == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        String firstProperty = StringCipher.decode(new byte[]{}, 31);
        String secondProperty = StringCipher.decode(new byte[]{}, 244);
        // Both properties go from 1.0 down to 0.8 and back over each 1000 ms cycle, repeating
        // without end. The set is kept in the inherited animator field.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(downloadButton, firstProperty, 1.0f, 0.8f, 1.0f);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(downloadButton, secondProperty, 1.0f, 0.8f, 1.0f);
        firstAnimator.setRepeatCount(-1);
        secondAnimator.setRepeatCount(-1);
        animatorSet.setDuration(1000L);
        animatorSet.play(firstAnimator).with(secondAnimator);
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public void setMediaViewParams(View adView) {
        // Uses a fixed 1.6 width-to-height ratio, unlike setImageViewParams, which takes the ratio
        // from the bitmap.
        mediaView.setRatio(1.6f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin4dp = DensityUtils.dpToPx(getContext(), 4f);
        layoutParams.rightMargin = margin4dp;
        layoutParams.gravity = Gravity.CENTER;

        // The background and mask are added before adView, so adView draws on top of them.
        loadBackground(mediaView, adModel.getImageBitmap());
        mediaView.addView(adView, layoutParams);

        String tag = StringDecoder.decryptString(new byte[]{}, 252);
        String type = StringDecoder.decryptString(new byte[]{}, 189);
        LogUtil.logDebugTrace(tag, type);

        setGGLogo(ggLogoContainer);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.lbk);
        // The ratio is width over height: a 1200x800 bitmap gives 1.5.
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        mediaView.setRatio(ratio);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // A mutable RGB_565 copy becomes the background, while the original bitmap is shown sharp
        // in imageView. imageView is added after the background so it draws on top.
        Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setBlurredBitmap(this, blurredBitmap);
        loadBackground(this.mediaView, getBlurredBitmap(this));
        mediaView.addView(imageView, layoutParams);

        int childCount = mediaView.getChildCount();
        String tag = StringCipher.decode(new byte[]{}, 202);
        String type = StringDecoder.decryptString(new byte[]{}, 241) + childCount;
        LogUtil.logDebugTrace(tag, type);

        setGGLogo(ggLogoContainer);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The isRecycled check and the reset to null make repeated closeAd calls skip the recycle.
        if (this.blurredBitmap != null && !this.blurredBitmap.isRecycled()) {
            this.blurredBitmap.recycle();
            this.blurredBitmap = null;
        }
    }

    @Override
    public void showAd(ActivityViewHost host) {
        // A view that already has a parent is not shown again. Instead the attempt is logged and
        // reported through adInfo.reportEvent.
        if (getParent() != null) {
            LogUtil.logDebugMessage(StringCipher.decode(new byte[]{}, 166), StringCipher.decode(new byte[]{}, 0) + this);
            adInfo.reportEvent(StringCipher.decode(new byte[]{}, 68), StringCipher.decode(new byte[]{}, 72), "", "");
            return;
        }
        if (isAdReady()) {
            renderAd(host);
        } else {
            // The bind path marks the ad as loaded and registers the views built by adData before
            // starting bindAd. adData is null only if initViews has not run.
            this.loaded = true;
            if (this.adData != null) {
                registerView(this.adData.build());
            }
            bindAd(host, getAdType());
        }
    }

    /**
     * Fills the view with a background image and a mask; without a bitmap the image is loaded
     * from the ad's image URL, and a plain color is used when that is missing or fails.
     */
    private void loadBackground(AspectRatioFrameLayout view, Bitmap bitmap) {
        // With a bitmap, the image and then the mask are added at once and fill the container. The
        // mask is added after the image, so it draws over it.
        if (bitmap != null) {
            String tag = StringCipher.decode(new byte[]{}, 217);
            String msg = StringCipher.decode(new byte[]{}, 189);
            LogUtil.logDebugTrace(tag, msg);
            bitmap.getWidth();
            bitmap.getHeight();
            ImageView imageView = createBitmapView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.s4p);
            view.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 70), StringDecoder.decryptString(new byte[]{}, 112));
                // Without a bitmap, an empty image view and the mask are added now. The image view
                // is filled later by the load callback.
                final ImageView blurImageView = createBitmapView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                final AspectRatioFrameLayout container = view;
                view.addView(blurImageView, params);
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.s4p);
                view.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                BitmapCache.LoadCallback callback = new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap result) {
                        // If adInfo is null when the image arrives, the result is dropped and no
                        // view is changed.
                        if (NativeAdCardView.getAdController(NativeAdCardView.this) == null) {
                            LogUtil.logDebugMessage(StringDecoder.decryptString(new byte[]{}, 254), StringCipher.decode(new byte[]{}, 116));
                            return;
                        }
                        // A successful load that still returns null falls back to the plain
                        // ad_box_media_bg color, the same as onLoadFail.
                        if (result == null) {
                            LogUtil.logDebug(StringCipher.decode(new byte[]{}, 27), StringDecoder.decryptString(new byte[]{}, 156));
                            container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                            return;
                        }
                        LogUtil.logDebug(StringCipher.decode(new byte[]{}, 186), StringCipher.decode(new byte[]{}, 180));
                        // The loaded bitmap becomes blurredBitmap, so closeAd will recycle it.
                        setBlurredBitmap(NativeAdCardView.this, result);
                        blurImageView.setImageBitmap(NativeAdCardView.getBlurredBitmap(NativeAdCardView.this));
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        if (NativeAdCardView.getOwnerAd(NativeAdCardView.this) == null) {
                            LogUtil.logDebugMessage(StringDecoder.decryptString(new byte[]{}, 62), StringDecoder.decryptString(new byte[]{}, 93));
                        } else {
                            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 65), StringDecoder.decryptString(new byte[]{}, 75) + error);
                            container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                        }
                    }
                };
                loadImage(imageUrl, callback);
            } else {
                // With neither a bitmap nor an image URL, only the background color is set, and no
                // image or mask view is added.
                LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 153), StringDecoder.decryptString(new byte[]{}, 243));
                view.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
            }
        }
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 248), StringDecoder.decryptString(new byte[]{}, 188));
    }
}
