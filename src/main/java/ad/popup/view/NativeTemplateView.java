/*
 * Builds a native ad view from one of two inflated templates, chosen by the tracker's layout type.
 * It fills the title, description and call-to-action text from adModel and puts the ad image or
 * media child into an aspect-ratio frame, with a mask overlay and a bottom-right logo container.
 * initViews must run before bindAd, because bindAd uses the close button and root view that
 * initViews looks up and hides. bindAd then shows the close button, at once or after a delay, and
 * starts a looping pulse animation. Download callbacks rewrite the headline text, and closeAd
 * recycles the bitmap kept in cachedBitmap.
 */
package ad.popup.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ad.banner.ActivityViewHost;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.banner.view.BannerAdView;
import app.bitmap.cache.BitmapCache;
import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;
import com.guard.text.StringDecoder;
import com.widget.AspectRatioFrameLayout;
import com.xxz.app.R;

public class NativeTemplateView extends BannerAdView {
    private static final String tagKey = StringDecryptKt.decryptString(new byte[]{},145);
    private AspectRatioFrameLayout mediaView;
    private LinearLayout logoContainer;
    private View rootView;
    private ImageView closeButton;
    private TextView callToActionView;
    private TextView titleView;
    private TextView descriptionView;
    /**
     * Filled either by setImageViewParams (an RGB_565 copy) or by a successful URL load in
     * addImageLayers; closeAd recycles it and sets it back to null.
     */
    private Bitmap cachedBitmap;
    /**
     * Set by inflateTemplate to 16 or 17, never to anything else; formatShortCode splits codes
     * only when it is 16.
     */
    private int layoutType;
    private int layoutResId;



    public NativeTemplateView (@NonNull Context context, @NonNull NativeAd ad) {
        super(context, ad);
    }

    /**
     * Picks the layout from the tracker's layout type; any value other than 16 or 17 is reported
     * as an error and falls back to 16 with layout oo1, so layoutType always ends up as one of the
     * two known values.
     */
    private void inflateTemplate() {
        layoutType = tracker.getLayoutType();
        switch (layoutType) {
            case 16:
                layoutResId = R.layout.oo1;
                break;
            case 17:
                layoutResId = R.layout.wgc;
                break;
            default:
                layoutType = 16;
                tracker.reportError(StringDecryptKt.decryptString(new byte[]{},142), StringDecryptKt.decryptString(new byte[]{},112));
                layoutResId = R.layout.oo1;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Inflated with a null parent and then added with explicit MATCH_PARENT by WRAP_CONTENT
        // centered params, so the template fills the width and sits vertically centered over the
        // dim background.
        addView(LayoutInflater.from(getContext())
                .inflate(layoutResId, null),layoutParams
                );
        this.setBackgroundColor(getResources().getColor(R.color.ad_box_dim_bg));
        // Looked up only after addView, because findViewById searches this view's own children and
        // the template is not among them before.
        rootView = findViewById(R.id.il0);
    }

    @Override
    public String getAdType() {
        return StringDecryptKt.decryptString(new byte[]{},83);
    }

    @Override
    public void bindAd(ActivityViewHost adResponse, String layoutName) {
        super.bindAd(adResponse, layoutName);

        // A positive interval delays showing the close button by that many milliseconds on the
        // current thread's looper, for example 3000 shows it after three seconds; zero or a
        // negative value shows it at once.
        int closeTime = getRefreshInterval(tracker);
        if (closeTime > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(VISIBLE);
                }
            }, closeTime);
        } else {
            closeButton.setVisibility(VISIBLE);
        }


        // Both animators run on the button with id tk inside the template, each taking its float
        // property from 1 to 0.8 and back to 1.
        View buttonView = rootView.findViewById(R.id.tk);
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scatleX = ObjectAnimator.ofFloat(
                buttonView,
                StringDecryptKt.decryptString(new byte[]{},78),
                1f,
                0.8f,
                1f
        );

        ObjectAnimator scatleY = ObjectAnimator.ofFloat(
                buttonView,
                StringDecryptKt.decryptString(new byte[]{},158),
                1f,
                0.8f,
                1f
        );

        // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse loops until the animator
        // saved in the inherited animator field is stopped.
        scatleX.setRepeatCount(-1);
        scatleY.setRepeatCount(-1);

        // The duration set on the AnimatorSet overrides each child's duration, so every one-second
        // cycle covers both scale animators together.
        animatorSet.setDuration(1000);
        animatorSet.play(scatleX).with(scatleY);
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public void initViews() {
        inflateTemplate();
        // The binder maps the media, icon, ad-choices, title and text roles to view ids inside
        // rootView; below, the same ids are looked up again into the fields, and the logo
        // container gets the ad-choices id rqd.
        adData = new AdViewBinder.Builder(rootView)
                .setMediaViewId(R.id.bp3)
                .setIconId(R.id.bk9)
                .setAdChoicesId(R.id.rqd)
                .setTitleId(R.id.w52)
                .setTextId(R.id.l4c);

        closeButton = findViewById(R.id.ibf);
        logoContainer = new LinearLayout(getContext());

        callToActionView = findViewById(R.id.w52);
        mediaView = findViewById(R.id.bk9);
        descriptionView = findViewById(R.id.l4c);
        titleView = findViewById(R.id.bp3);

        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.rqd);

        // rootView, mediaView and titleView always go into childViews; callToActionView is added
        // only when its id is found.
        childViews.add(rootView);
        childViews.add(mediaView);
        childViews.add(titleView);

        // Hiển thị tiêu đề
        String adTitle = !TextUtils.isEmpty(adModel.getTitle()) ? adModel.getTitle() : "";
        if (!TextUtils.isEmpty(adTitle)) {
            descriptionView.setText(adTitle);
        } else {
            descriptionView.setVisibility(View.INVISIBLE);
        }

        // Hiển thị mô tả hoặc chuỗi mặc định
        String description = adModel.getDescription();
        String displayText;
        if (!TextUtils.isEmpty(description)) {
            displayText = formatShortCode(description);
        } else {
            displayText = formatShortCode(StringDecryptKt.decryptString(new byte[]{},224));
        }
        titleView.setText(displayText);

        if (callToActionView != null) {
            String action = !TextUtils.isEmpty(adModel.getCallToAction()) ?
                    adModel.getCallToAction() : StringDecoder.decode(new byte[]{},52);
            callToActionView.setText(action);
            childViews.add(callToActionView);
        }
        setViewListener(titleView);

        // The close button starts hidden here, and only bindAd makes it visible.
        closeButton.setVisibility(INVISIBLE);

    }

    /**
     * Returns the input unchanged unless it is exactly four characters long and layoutType is 16;
     * for example, "AB12" becomes "AB", then the separator string, then "12". Null and empty input
     * are returned as they are.
     */
    private String formatShortCode(String shortCode) {
        // Kiểm tra null hoặc empty trước
        if (!TextUtils.isEmpty(shortCode) && shortCode.length() == 4 && layoutType == 16) {
            // Chia thành hai phần 2 ký tự và chèn dấu phân cách ở giữa
            StringBuilder formattedCode = new StringBuilder();
            formattedCode.append(shortCode.substring(0, 2))
                    .append(StringDecoder.decode(new byte[]{},19))
                    .append(shortCode.substring(2));
            return formattedCode.toString();
        }
        return shortCode; // Trả về nguyên bản nếu không phải là mã 4 ký tự hoặc là layoutType khác 16
    }

    @Override
    public boolean isAdReady() {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    /**
     * Adds layers in drawing order: the image view first, then the s4p mask stretched over it with
     * FIT_XY. With a non-null bitmap it shows that bitmap at once. Otherwise it loads the image
     * URL asynchronously. With no URL it adds no image layers and only sets the fallback media
     * background color.
     */
    private void addImageLayers(AspectRatioFrameLayout mediaViewContainer, Bitmap finalImage) {
        ImageView imageView;

        if (finalImage != null) {
            // Image đã cache
            imageView = createBitmapView(getContext(), finalImage);
            mediaViewContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // Thêm lớp phủ
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.s4p);
            mediaViewContainer.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // Image chưa cache lấy từ url và add vào
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Thẻ ImageView lấy ảnh chính
                imageView = createBitmapView(getContext(), null);
                mediaViewContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // Thêm lớp phủ
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.s4p);
                mediaViewContainer.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // On success the loaded bitmap replaces cachedBitmap and fills the image view
                // added above; a null bitmap or a failure sets the media background color instead,
                // and a null tracker only logs.
                loadImage(imageUrl, new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadFail(String imageUrl, String error) {
                        if (tracker == null) {
                            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{},139),
                                    StringDecryptKt.decryptString(new byte[]{},205));
                        }else {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{},197), StringDecoder.decode(new byte[]{},236) +error);
                            mediaViewContainer.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                        }
                    }

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        if (tracker == null) {
                            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{},70), StringDecoder.decode(new byte[]{},104));
                        } else if (bitmap == null) {
                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{},39), StringDecoder.decode(new byte[]{},216));
                            mediaViewContainer.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
                        } else {
                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{},213), StringDecryptKt.decryptString(new byte[]{},209));
                            cachedBitmap = bitmap;
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mediaViewContainer.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
            }
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},50),StringDecryptKt.decryptString(new byte[]{},70));
    }

    @Override
    public void setImageViewParams(Bitmap image) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image);
        imageView.setId(R.id.lbk);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;

        // The mutable RGB_565 copy is what addImageLayers draws and what closeAd recycles, while
        // the separate view with id lbk shows the original image, FIT_CENTER, on top of the mask.
        cachedBitmap = image.copy(Bitmap.Config.RGB_565, true);
        addImageLayers(mediaView, cachedBitmap);

        mediaView.addView(imageView, imageParams);

        FrameLayout.LayoutParams logoParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // The logo container is added last so it draws above the image layers, pinned to the
        // bottom-right corner; setGGLogo then fills it.
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaView.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);

    }

    @Override
    public void setMediaViewParams(View mediaViewChild) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        float ratio = 1.6f;
        // A fixed 1.6 ratio is given to the aspect-ratio frame before the image layers are added,
        // and it does not depend on the child's size.
        mediaView.setRatio(ratio);
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},250),StringDecryptKt.decryptString(new byte[]{},252) + ratio);
        addImageLayers(mediaView, adModel.getImage());
        // A ConstraintLayout child is added with its own layout params; any other child is
        // stretched to fill the frame, centered.
        if (mediaViewChild instanceof ConstraintLayout) {
            mediaView.addView(mediaViewChild);
        } else {
            mediaView.addView(mediaViewChild, layoutParams);
        }

        FrameLayout.LayoutParams logoParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaView.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);
    }

    private void setViewListener(TextView headline) {

        // The listener does nothing, but setting it makes this view clickable, so taps on the
        // dimmed area are consumed here rather than passed to the views behind it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });


        // Each callback changes the headline only while the ad has a non-empty description. Start
        // and finish show fixed strings, and a status change restores the formatted description.
        adModel.setDownloadListener(new AdClickView.AdDownloadListener() {
            @Override
            public void onDownloadStarted() {
                if (!TextUtils.isEmpty(adModel.getDescription()) && headline != null) {
                    headline.setText(formatShortCode(StringDecryptKt.decryptString(new byte[]{},144)));
                }
            }

            @Override
            public void onProgressChanged(int progress) {
            }

            @Override
            public void onStatusChanged(int statusCode, String errorMessage) {
                if (!TextUtils.isEmpty(adModel.getDescription()) && headline != null) {
                    headline.setText(formatShortCode(adModel.getDescription()));
                }
            }

            @Override
            public void onDownloadFinished() {
                if (!TextUtils.isEmpty(adModel.getDescription()) && headline != null) {
                    headline.setText(formatShortCode(StringDecryptKt.decryptString(new byte[]{},99)));
                }
            }
        });

        // Repeats on every layout pass. While the view with id r4i is narrower or shorter than
        // rootView, rootView's own LayoutParams object is resized to rootView's current size and
        // assigned to r4i. Once r4i is at least as large in both dimensions, the listener removes
        // itself.
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        FrameLayout.LayoutParams layoutParams =
                                (FrameLayout.LayoutParams) rootView.getLayoutParams();
                        int parentWidth = rootView.getWidth();
                        int parentHeight = rootView.getHeight();
                        View customView = rootView.findViewById(R.id.r4i);
                        int customViewWidth = customView.getWidth();
                        int customViewHeight = customView.getHeight();

                        if (customViewWidth < parentWidth || customViewHeight < parentHeight) {
                            layoutParams.width = parentWidth;
                            layoutParams.height = parentHeight;
                            customView.setLayoutParams(layoutParams);
                        } else {
                            rootView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        super.closeAd();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

}
