/*
 * Builds a native ad banner: it inflates a layout, pins it to the bottom of this view, fills the
 * title, description and call-to-action text from the ad model, and registers the view ids with an
 * AdViewBinder. initViews must run before bindAd, setImageViewParams or setMediaViewParams,
 * because those use titleView, mediaView and bottomBar, which it creates. The media area is either
 * a bitmap or a supplied view, placed over a backdrop of an image and a gradient, or over a solid
 * color. bitmap2 holds the bitmap this view owns, and closeAd recycles it.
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

import androidx.annotation.NonNull;

import com.widget.AspectRatioFrameLayout;
import com.lib.text.StringDecoder;
import com.xxz.mfztfd.R;

import ad.banner.ActivityViewHost;
import ad.banner.view.BannerAdView;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.bitmap.cache.BitmapCache;
import app.crypto.text.StringDecryptKt;
import app.messaging.DensityUtils;
import app.util.LogUtil;

public class NativeAdView extends BannerAdView {
    /**
     * Height of the banner in dp. isAdReady uses it for this view's height, and initViews uses it
     * to set the media width to 16:9 of that height.
     */
    private static int baseSizeDp = 100;
    private final static String tag = StringDecryptKt.decryptString(new byte[]{}, 24);
    private RelativeLayout contentLayout;
    private TextView titleView;
    private AspectRatioFrameLayout mediaView;
    private LinearLayout bottomBar;
    private ViewGroup adView;
    /**
     * Either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the URL load.
     * closeAd recycles it and clears it.
     */
    private Bitmap bitmap2;
    public NativeAdView(@NonNull Context context, NativeAd adModel) {
        super(context, adModel);
    }

    /**
     * Stacks a full-size image and a gradient drawable in the container; in a FrameLayout later
     * children draw on top. If no bitmap is given, a non-empty image URL gets an empty placeholder
     * image that the async load fills later, and no URL gives a solid color. Callers add their
     * foreground view after this, so the backdrop stays beneath it.
     */
    private void setupBackground(FrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createBitmapView(getContext(), bitmap);
            container.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView gradientView = new ImageView(getContext());
            gradientView.setScaleType(ImageView.ScaleType.FIT_XY);
            gradientView.setImageResource(R.drawable.s4p);

            container.addView(gradientView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // 首先设置一个占位背景
                ImageView imageView = createBitmapView(getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView gradientView = new ImageView(getContext());
                gradientView.setScaleType(ImageView.ScaleType.FIT_XY);
                gradientView.setImageResource(R.drawable.s4p);

                container.addView(gradientView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                // Both callbacks return early when tracker is null, which leaves the placeholder
                // and gradient as they are.
                loadImage(imageUrl, new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (tracker == null) {
                            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 212), StringDecryptKt.decryptString(new byte[]{}, 0));
                            return;
                        }
                        // 如果加载到图片，替换掉占位背景
                        if (bitmap != null) {
                            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 25),
                                    StringDecoder.decryptString(new byte[]{}, 231));
                            // Storing the loaded bitmap here passes it to closeAd for recycling.
                            bitmap2 = bitmap;
                            imageView.setImageBitmap(bitmap2);
                        } else {
                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 168),
                                    StringDecoder.decryptString(new byte[]{}, 46));
                            // A null bitmap falls back to the same solid color used when the load
                            // fails.
                            container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        if (tracker == null) {
                            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 167), StringDecryptKt.decryptString(new byte[]{}, 94));
                            return;
                        }
                        // 加载失败，使用纯色背景
                        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 177),
                                StringDecoder.decryptString(new byte[]{}, 46) + error);
                        container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                    }
                });
            } else {
                container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg)); // 默认背景色
            }
        }
        // Runs on every path, including the URL path before its load has finished.
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 206), StringDecryptKt.decryptString(new byte[]{}, 189));
    }

    @Override
    public void closeAd() {
        super.closeAd();
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            bitmap2.recycle();
            bitmap2 = null;
        }
    }

    @Override
    public boolean isAdReady() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(getContext(), baseSizeDp));
        setLayoutParams(lp);
        return true;
    }
    @Override
    public String getAdType() {
        return StringDecryptKt.decryptString(new byte[]{}, 174);
    }
    @Override
    public void bindAd(ActivityViewHost loadAdRun, String shape) {
        super.bindAd(loadAdRun, shape);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator mAnimator =
                ObjectAnimator.ofFloat(titleView, StringDecryptKt.decryptString(new byte[]{}, 210), 0f, 15f, 0f, -15f, 0f, 15f,
                        0f, -15f, 0f, 15f, 0f, -15f, 0f);
        mAnimator.setRepeatCount(-1);
        animatorSet.setDuration(1000);
        animatorSet.play(mAnimator);
        animator = animatorSet;
        animatorSet.start();
    }
    @Override
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated with a null root, so the size comes from the params below: full
        // width, wrapped height, aligned to the bottom.
        adView = (ViewGroup) inflater.inflate(R.layout.ng1, null);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(adView, layoutParams);
        contentLayout = findViewById(R.id.il0);
        titleView = findViewById(R.id.bp3);
        TextView actionView = findViewById(R.id.w52);
        TextView descView = findViewById(R.id.l4c);
        mediaView = findViewById(R.id.bk9);
        ImageView closeBtn = findViewById(R.id.ibf);
        // Built in code and given the id rqd so the binder can find it as the ad-choices
        // container. It sits at the bottom right of contentLayout, and setGGLogo fills it later.
        bottomBar = new LinearLayout(getContext());
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setId(R.id.rqd);
        RelativeLayout.LayoutParams barLayoutParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        barLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        barLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(bottomBar, barLayoutParams);
        // The binder gets the ids of the views looked up above, paired exactly as written.
        // Changing an id in the layout means changing it both here and in the findViewById calls.
        this.adData =
                new AdViewBinder.Builder(adView).setMediaViewId(R.id.bp3)
                        .setIconId(R.id.bk9)
                        .setAdChoicesId(R.id.rqd)
                        .setTitleId(R.id.w52)
                        .setTextId(R.id.l4c);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // Integer math: at density 2, 100dp is 200px, so the width is 200 * 16 / 9 = 355px.
        params.width = (DensityUtils.dpToPx(getContext(), baseSizeDp) * 16 / 9);
        mediaView.setLayoutParams(params);
        // Four views are added here; descView is not among them.
        childViews.add(contentLayout);
        childViews.add(mediaView);
        childViews.add(titleView);
        childViews.add(actionView);
        String descStr = "";
        if (!TextUtils.isEmpty(adModel.getDescription())) {
            descStr = adModel.getDescription();
        }
        // An empty or null description hides the view with INVISIBLE, so the view still takes up
        // its space.
        if (!TextUtils.isEmpty(descStr)) {
            descView.setText(descStr);
        } else {
            descView.setVisibility(View.INVISIBLE);
        }

        String title = adModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // An empty title is replaced by a fixed decoded string.
            titleView.setText(StringDecoder.decryptString(new byte[]{}, 156));
        }
        String action = "";
        if (!TextUtils.isEmpty(adModel.getCallToAction())) {
            action = adModel.getCallToAction();
        }
        if (!TextUtils.isEmpty(action)) {
            actionView.setText(action);
        } else {
            // An empty call-to-action likewise gets a fixed decoded string.
            actionView.setText(StringDecoder.decryptString(new byte[]{}, 201));
        }
        OnClickListener adClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        setOnClickListener(adClickListener);
        // Closing through this button also recycles bitmap2 by way of closeAd.
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // close ad
                closeAd();
            }
        });
        //下载监听
        setDownloadListener(titleView);
    }

    @Override
    public void setDownloadListener(final TextView titleView) {
        adModel.setDownloadListener(new AdClickView.AdDownloadListener() {

            @Override
            public void onDownloadProgress(int percent, String title) {
                if (!TextUtils.isEmpty(adModel.getTitle())) {
                    String str = adModel.getTitle();
                    if (titleView != null) {
                        titleView.setText(str);
                    }
                }
            }

            @Override
            public void onDownloadComplete() {
                if (!TextUtils.isEmpty(adModel.getTitle())) {
                    String str = StringDecoder.decryptString(new byte[]{}, 147);
                    if (titleView != null) {
                        titleView.setText(str);
                    }
                }
            }

            @Override
            public void onInstallStart() {
                if (!TextUtils.isEmpty(adModel.getTitle())) {
                    String str = StringDecoder.decryptString(new byte[]{}, 158);
                    if (titleView != null) {
                        titleView.setText(str);
                    }
                }
            }

            @Override
            public void onDownloadFailed(int errorCode) {
            }

        });
    }
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView img = new ImageView(getContext());
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        img.setScaleType(scaleType);
        img.setImageBitmap(bitmap);
        img.setId(R.id.lbk);
        FrameLayout.LayoutParams imgParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imgParams.gravity = Gravity.CENTER;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // small square images keep their own size
        if (width == height) {
            if (width < 150f || height < 150) {
                imgParams.width = width;
                imgParams.height = height;
            }
        }
        // The copy is mutable and in RGB_565, so it has no alpha channel. Keeping it in bitmap2
        // means closeAd recycles the copy and not the caller's bitmap.
        bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
        // The backdrop is built before img is added so that it draws beneath the image.
        setupBackground(mediaView, bitmap2);
        mediaView.addView(img, imgParams);
        // The ad-choices logo goes into bottomBar, which initViews created.
        setGGLogo(bottomBar);
    }

    @Override
    public void setMediaViewParams(View v) {
        FrameLayout.LayoutParams mediaParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setupBackground(mediaView, adModel.getBitmap());
        mediaView.addView(v, mediaParams);
        setGGLogo(bottomBar);
    }

}
