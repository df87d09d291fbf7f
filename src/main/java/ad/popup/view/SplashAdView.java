/*
 * Builds a full-screen splash view for a native ad on top of BannerAdView. initViews inflates one
 * of two layouts, chosen by the configured orientation, fills in the ad text and this app's own
 * name, version and icon, registers the views with an AdViewBinder, and creates a four-second
 * countdown. bindAd starts that countdown after the base binding. Each tick updates the countdown
 * label, and when the countdown ends or the label is tapped, closeAd cancels the timer and
 * delegates to the base close. setImageViewParams and setMediaViewParams then place either a
 * bitmap or a media view in the aspect-ratio media container, with the logo layout pinned
 * bottom-right.
 */
package ad.popup.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.widget.AspectRatioFrameLayout;
import com.text.codec.StringDecoder;
import com.plugin.RippleButton;
import com.xxz.app.R;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.view.BannerAdView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.bitmap.cache.BitmapCache;
import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.util.LogUtil;

public class SplashAdView extends BannerAdView {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 62);
    private LinearLayout logoLayout;
    private TextView countdownView;
    private ViewGroup rootView;
    /**
     * Created only in initViews, so a bindAd call before initViews finds it null and starts no
     * countdown.
     */
    private CountDownTimer countDownTimer;
    private boolean logoVisible;
    private boolean imageLoaded;
    /**
     * Holds the ad image or media view. setImageViewParams and setMediaViewParams dereference it,
     * so initViews must have run first.
     */
    private AspectRatioFrameLayout mediaContainer;

    public SplashAdView(Context context, NativeAd ad) {
        super(context, ad);
    }

    @Override
    public boolean isAdReady() {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        setLayoutParams(param);
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    @Override
    public void bindAd(ActivityViewHost activity, String serverResponse) {
        // The countdown starts only after the base binding has returned, so the four seconds are
        // counted from the moment the ad is bound.
        super.bindAd(activity, serverResponse);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void initViews() {
        // Orientation 0 selects the first layout and container orientation 0, and any other value
        // selects the second layout and orientation 1.
        int orientation = SplashConfig.getInstance().getOrientation();
        if (orientation == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.anh, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.gnq, null);
        }
        TextView tvTitle = rootView.findViewById(R.id.w52);
        countdownView = rootView.findViewById(R.id.ibf);
        mediaContainer = rootView.findViewById(R.id.bk9);
        TextView tvDesc = rootView.findViewById(R.id.l4c);
        RippleButton cta = rootView.findViewById(R.id.ktj);
        // Gives the button's inner view the id that the binder registers below as the media view
        // id, so that id resolves to the CTA button inside rootView.
        cta.getButtonView().setId(R.id.bp3);
        // Not yet attached to any parent; setImageViewParams or setMediaViewParams later add it to
        // mediaContainer, although the binder below already references its id.
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.rqd);
        adData = new AdViewBinder.Builder(rootView).setMediaViewId(R.id.bp3)
                .setTitleId(R.id.w52)
                .setTextId(R.id.l4c)
                .setIconId(R.id.bk9)
                .setAdChoicesId(R.id.rqd);
        if (orientation == 0) {
            mediaContainer.setScreenOrientation(0);
        } else {
            mediaContainer.setScreenOrientation(1);
        }

        // Counts down four seconds, showing the remaining seconds, then closes the ad.
        countDownTimer = new CountDownTimer(4 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, and the label shows second + 1. For
                // example, 3500 ms left gives 3 and shows 4, while 800 ms gives 0 and shows 1. A
                // value of 4000 ms or more gives 4 and fails the check below, so the label is left
                // unchanged.
                long second = (millisUntilFinished / 1000);
                if (getCountdownView(SplashAdView.this) != null) {
                    if (second < 4) {
                        getCountdownView(SplashAdView.this).setVisibility(View.VISIBLE);
                        getCountdownView(SplashAdView.this).setText(StringDecryptKt.decryptString(new byte[]{}, 131) + (second + 1) + StringDecoder.decode(new byte[]{}, 146));
                    }
                }
            }

            @Override
            public void onFinish() {
                // Goes through the overridden closeAd, which cancels this timer before the base
                // close runs.
                closeAd();
            }
        };
        View backgroundView = rootView.findViewById(R.id.il0);
        backgroundView.setBackgroundColor(Color.WHITE);
        backgroundView.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams2 = backgroundView.getLayoutParams();
        // The cast requires the background view's parent to hand out FrameLayout params; margins
        // and padding are zeroed so the white background fills its area.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams2;
        params.setMargins(0, 0, 0, 0);
        backgroundView.setLayoutParams(params);
        childViews.add(backgroundView);
        // Without an ad model the method stops here: no text, no listeners, and rootView is never
        // added to this view, so nothing from the layout is shown.
        if (adModel == null) {
            return;
        }
        if (cta != null) {
            cta.setButtonColor(getResources().getColor(R.color.ad_box_button));
            cta.setRipplesColor(getResources().getColor(R.color.ad_box_ripple));
        }
        // The description falls back to an empty string, while the title and call-to-action fall
        // back to fixed decoded defaults, so those two are normally non-empty.
        String description;
        if (!TextUtils.isEmpty(adModel.getDescription())) {
            description = adModel.getDescription();
        } else {
            description = "";
        }
        String title;
        if (!TextUtils.isEmpty(adModel.getTitle())) {
            title = adModel.getTitle();
        } else {
            title = StringDecoder.decode(new byte[]{}, 246);
        }
        String callToAction;
        if (!TextUtils.isEmpty(adModel.getCallToAction())) {
            callToAction = adModel.getCallToAction();
        } else {
            callToAction = StringDecoder.decode(new byte[]{}, 143);
        }
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The description label prefers the description and otherwise repeats the title. For
        // example, an empty description with title "X" shows "X".
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
            String content = "";
            if (!TextUtils.isEmpty(description)) {
                content = description;
            } else {
                content = title;
            }
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(content);
        }
        childViews.add(mediaContainer);
        childViews.add(cta);
        cta.getButtonView().setText(callToAction);
        populateAppInfo();
        // Must follow the assignment of countdownView above, because setListener attaches a click
        // listener to it.
        setListener(cta);
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 147), StringDecryptKt.decryptString(new byte[]{}, 171));
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // rootView is attached last, so the hierarchy becomes visible only once it is fully
        // populated.
        addView(rootView, params2);
    }

    /**
     * Reads this app's own package info through PackageManager: the label resource becomes the
     * name text, alongside versionName and the launcher icon. A NameNotFoundException is caught
     * and only printed, leaving those views as inflated.
     */
    private void populateAppInfo() {

        TextView tvName = rootView.findViewById(R.id.lks);
        TextView tvVersion = rootView.findViewById(R.id.xnv);
        ImageView ivIcon = rootView.findViewById(R.id.c4k);
        try {
            final PackageManager pm = getContext().getPackageManager();
            final PackageInfo info = pm.getPackageInfo(getContext().getPackageName(), 0);
            final int appNameLabel = info.applicationInfo.labelRes;
            final String name = getContext().getResources().getString(appNameLabel);
            tvName.setText(name);
            tvVersion.setText(info.versionName);
            ivIcon.setImageDrawable(info.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a bitmap, adds it plus an overlay drawable, both match-parent. Without one, it adds the
     * same two layers only when getImageUrl is non-empty and fills the empty image view later from
     * an asynchronous load. setMediaViewParams is the only caller here and always passes null.
     */
    private void addImageLayers(AspectRatioFrameLayout ivIcon, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView iv = createBitmapView(getContext(), bitmap);
            ivIcon.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ImageView ivOverlay = new ImageView(getContext());
            ivOverlay.setScaleType(ImageView.ScaleType.FIT_XY);
            ivOverlay.setImageResource(R.drawable.s4p);
            ivIcon.addView(ivOverlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            String fullUrl = getImageUrl();
            if (!TextUtils.isEmpty(fullUrl)) {
                ImageView iv = createBitmapView(getContext(), null);
                ivIcon.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                ImageView ivOverlay = new ImageView(getContext());
                ivOverlay.setScaleType(ImageView.ScaleType.FIT_XY);
                ivOverlay.setImageResource(R.drawable.s4p);
                ivIcon.addView(ivOverlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                loadImage(fullUrl, new BitmapCache.LoadCallback() {

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // A loaded bitmap is applied only when this view has a tracker and the
                        // bitmap is non-null; otherwise the result is just logged.
                        if (getAdController(SplashAdView.this) == null) {
                            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 116),
                                    StringDecoder.decode(new byte[]{}, 197));
                        } else if (null == bitmap) {
                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 121));
                        } else {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 127), StringDecryptKt.decryptString(new byte[]{}, 66));
                            iv.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String reason) {
                        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 208) + reason);
                    }
                });
            }
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 219), StringDecryptKt.decryptString(new byte[]{}, 172));
    }

    private void setListener(RippleButton cta) {
        // The empty listener makes the whole splash clickable, so taps are consumed here instead
        // of reaching the views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Tapping the countdown label closes the ad before the four seconds run out.
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(cta.getButtonView());
    }


    @Override
    public void closeAd() {
        // Cancelling first stops further ticks, so onFinish cannot trigger a second close after an
        // early manual close.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }



    /**
     * Static accessors let the anonymous timer and callback classes reach the private field and
     * the inherited tracker.
     */
    public static TextView getCountdownView(SplashAdView view) {
        return view.countdownView;
    }

    public static AdInfo getAdController(SplashAdView view) {
        return view.tracker;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A null bitmap marks the image as not loaded. If the tracker status is not -1, one
        // tracker param is cleared to an empty string; otherwise an ERROR event is tracked with a
        // stored param and the tracker's mode. In both cases the method returns without adding any
        // views.
        if (bitmap == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 48),
                    StringDecoder.decode(new byte[]{}, 222));
            imageLoaded = false;
            if (tracker.getStatus() != -1) {
                tracker.setParam(StringDecoder.decode(new byte[]{}, 79), "");
            } else {
                AdInfo.trackEvent(tracker.getParam(StringDecryptKt
                                .decryptString(new byte
                                        []{}, 208)),
                        AdInfo.AdEventType.ERROR,
                        tracker.getMode());
            }
            loaded = false;
            return;
        }
        ImageView imageViewBackground = new ImageView(getContext());
        imageViewBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageViewBackground.setImageBitmap(bitmap);
        imageViewBackground.setId(R.id.lbk);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Images smaller than 150px keep their own size.
        if (bitmapWidth < 150 || bitmapHeight < 150) {
            params.width = bitmapWidth;
            params.height = bitmapHeight;
        }

        // Only landscape bitmaps change the ratio. For example, 1200x600 sets 2.0, while square or
        // portrait bitmaps keep whatever ratio the container already had.
        if (bitmapWidth > bitmapHeight) {
            float ratio = bitmapWidth * 1.0F / bitmapHeight;
            mediaContainer.setRatio(ratio);
        }
        mediaContainer.addView(imageViewBackground, params);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // logoLayout can have only one parent, so only one of setImageViewParams and
        // setMediaViewParams can attach it on a given instance.
        mediaContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // A fixed ratio of 4/3, about 1.333, is used regardless of the media view's own size.
        float ratio = (float) (4.0f / 3.0f);
        mediaContainer.setRatio(ratio);
        LogUtil
                .logDebug(StringDecoder.decode(new byte[]{}, 127), StringDecryptKt.decryptString(new byte[]{}, 159) + ratio);
        // The image layers are added before the media view and the logo layout after it, so in
        // z-order the media view sits above the image and overlay, and the logo sits on top of
        // everything.
        addImageLayers(mediaContainer, null);
        mediaContainer.addView(mediaView, params);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }
}
