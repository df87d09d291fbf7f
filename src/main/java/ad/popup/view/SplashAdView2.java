/*
 * Builds an ad view from a native ad model. initViews inflates a content layout into this frame
 * and a separate bottom panel holding the title, text and call-to-action; it registers their ids
 * on an AdViewBinder builder and adds the three text views to childViews. setImageViewParams shows
 * a supplied bitmap in the bottom background and layers a copy, a mask and a centered image inside
 * the aspect-ratio container. setMediaViewParams instead fills that container with a media view
 * and loads the media image URL into the bottom background with Glide. rgbBitmap is the bitmap
 * shared between these paths, and closeAd recycles it.
 */
package ad.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.crypto.text.StringDecryptKt;
import com.bumptech.glide.Glide;
import app.bitmap.cache.BitmapCache;
import app.util.LogUtil;
import ad.banner.AdInfo;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.banner.view.BannerAdView;
import com.demo.app.R;
import com.lib.decode.StringDecoder;
import com.widget.AspectRatioFrameLayout;

public class SplashAdView2 extends BannerAdView {
    private static final String logTag = SplashAdView2.class.getSimpleName();

    /**
     * Inflated without a parent and never attached by this class; callers reach it through
     * getBottomView.
     */
    private RelativeLayout bottomView;
    private ImageView backgroundImage;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
     * loader callback; closeAd recycles whichever is held last.
     */
    private Bitmap rgbBitmap;
    private ImageView iconView;
    private AspectRatioFrameLayout contentContainer;
    private View.OnClickListener clickListener;
    private View rootView;


    @Override
    public void initViews() {
        // The null parent means the XML root's layout params are ignored, so full-size centered
        // params are supplied when it is added at the end of initViews.
        rootView= View.inflate(getContext(), R.layout.layout_popup_ad,null);
        adData = new AdViewBinder.Builder(rootView).setIconId(R.id.ad_content_container);
        contentContainer = rootView.findViewById(R.id.ad_content_container);
        iconView = rootView.findViewById(R.id.ad_icon);
        bottomView = (RelativeLayout) View.inflate(this.getContext(), R.layout.layout_popup_ad_bottom, null);
        TextView titleView = bottomView.findViewById(R.id.ad_title);
        backgroundImage = bottomView.findViewById(R.id.ad_background);
        adData.setTitleId(R.id.ad_title);
        TextView textView = bottomView.findViewById(R.id.ad_text);
        adData.setTextId(R.id.ad_text);
        TextView button = bottomView.findViewById(R.id.ad_button);
        adData.setMediaViewId(R.id.ad_button);
        adData.setIconId(R.id.ad_content_container);
        // adModel must already be non-null here, and its texts are copied once, so later model
        // changes are not shown.
        titleView.setText(adModel.getTitle());
        textView.setText(adModel.getText());
        button.setText(adModel.getCallToAction());
        // Only the title, text and button go into childViews; the icon and image views do not.
        childViews.add(titleView);
        childViews.add(textView);
        childViews.add(button);
        // Without an icon bitmap the icon view keeps whatever the layout gives it.
        if (adModel.getIconBitmap() != null) {
            iconView.setImageBitmap(adModel.getIconBitmap());
        }
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        lp.gravity = 17;
        this.addView(rootView, lp);
    }

    /**
     * Picks one of three backgrounds: a given bitmap, an image fetched from getImageUrl, or a
     * solid color when neither exists. In the image branches the mask is added after the image, so
     * it draws on top.
     */
    private void setupBackground(AspectRatioFrameLayout container, Bitmap finalBitmap) {

        if (finalBitmap != null) {
            int bitmapWidth = finalBitmap.getWidth();
            int bitmapHeight = finalBitmap.getHeight();

            ImageView imageView = createBitmapView(getContext(), finalBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(imageView, layoutParams);
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.ad_image_mask);
            FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(maskView, maskLayoutParams);
        } else {
            // Reached only when the bitmap is null, for example when the copy made in
            // setImageViewParams could not be created.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The placeholder view is added before loading starts, so the callback only has to
                // set its bitmap.
                ImageView imageView = createBitmapView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(imageView, layoutParams);
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.ad_image_mask);
                FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(-1, -1);
                container.addView(maskView, maskLayoutParams);
                loadImage(imageUrl, new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        // When the tracker is null, only a message is logged; otherwise a failed
                        // load paints the container with the ad_box_media_bg color.
                        if (getAdInfoCopy(SplashAdView2.this) == null) {
                            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 232));
                        } else {
                            LogUtil.logDebug(SplashAdView2.getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 245) + error);
                            container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                        }
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (getAdInfo(SplashAdView2.this) == null) {
                            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 195));
                        } else if (bitmap == null) {
                            LogUtil.logDebug(SplashAdView2.getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 162));
                            container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                        } else {
                            LogUtil.logDebug(SplashAdView2.getLogTag(), StringDecoder.decode(new byte[]{}, 215));
                            // The loaded bitmap replaces rgbBitmap, so it is the one closeAd later
                            // recycles.
                            rgbBitmap = bitmap;
                            imageView.setImageBitmap(rgbBitmap);
                        }
                    }
                });
            } else {
                // With no bitmap and an empty or null URL, the container gets only the fallback
                // color.
                container.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
            }
        }

        // Runs after every branch, before any asynchronous load has finished.
        LogUtil.logDebug(logTag, StringDecryptKt.decryptString(new byte[]{}, 246));
    }


    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView img = new ImageView(getContext());
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setImageBitmap(bitmap);
        // Tagging the image with the ad_image id lets other code find it by lookup.
        img.setId(R.id.ad_image);
        //底部背景图
        backgroundImage.setImageBitmap(bitmap);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // An image narrower or shorter than 150 px keeps its own size instead of filling the
        // container. For example, 120x400 gives centered params of 120x400, while 300x400 stays
        // MATCH_PARENT.
        if (width < 150f * 1f || height < 150f * 1f) {
            //图片太小不拉伸
            params.width = width;
            params.height = height;
        }


        // Bitmap.copy returns null if the copy fails, which sends setupBackground down the URL
        // branch. Otherwise the cropped copy and the mask go in first, so img, added next, sits
        // above them.
        Bitmap finalBitmap = rgbBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupBackground(contentContainer, finalBitmap);

        contentContainer.addView(img, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        contentContainer.addView(view, lp);
        // The background image is loaded only when the media image URL is non-empty, and the Glide
        // request is tied to the media view's context.
        if(!TextUtils.isEmpty(adModel.getMediaImageUrl())){
            Glide.with(view.getContext())
                    .load(adModel.getMediaImageUrl())
                    .into(backgroundImage);
        }
    }


    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public boolean isAdReady() {
        // Always reports ready, whether or not any image has loaded.
        return true;
    }

    @Override
    public void closeAd() {
        // Reads tracker's ad id, so tracker must be non-null when the ad is closed.
        LogUtil.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, 111) + this.tracker.getAdId());
        super.closeAd();
        // The isRecycled check avoids recycling twice, and nulling the field keeps the static
        // getter from handing out a recycled bitmap.
        if (rgbBitmap != null && !rgbBitmap.isRecycled()) {
            rgbBitmap.recycle();
            rgbBitmap = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 72);
    }

    /**
     * Static accessors read or write this instance's private state; getAdInfo and getAdInfoCopy
     * both return the same tracker.
     */
    public static Bitmap setRgbBitmap(SplashAdView2 splashAdView2, Bitmap bitmap) {
        splashAdView2.rgbBitmap = bitmap;
        return bitmap;
    }

    public static AdInfo getAdInfo(SplashAdView2 splashAdView2) {
        return splashAdView2.tracker;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static AdInfo getAdInfoCopy(SplashAdView2 splashAdView2) {
        return splashAdView2.tracker;
    }

    public static Bitmap getRgbBitmap(SplashAdView2 splashAdView2) {
        return splashAdView2.rgbBitmap;
    }

    /**
     * All setup beyond storing the model is left to BannerAdView and to initViews.
     */
    public SplashAdView2(@NonNull Context context, NativeAd adModel) {
        super(context, adModel);
    }
}
