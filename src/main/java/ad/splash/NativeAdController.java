/*
 * Shows a fullscreen native ad from the qq.e ads SDK over the current activity, with a countdown
 * view that closes it. loadAd inflates the overlay, starts the countdown and requests one ad. When
 * the ad arrives, onADLoaded picks an image URL, BitmapCache loads the bitmap, and showAd displays
 * it and binds the SDK click and exposure events. The countdown ending, a tap on the countdown and
 * every failure path all go through dismissAd, closeAd and release, which notify the callback if
 * one is set and remove the overlay. The posId, the exposed flag and the views are shared across
 * these steps, and the static instance holds the most recently constructed controller.
 */
package ad.splash;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.text.codec.StringDecoder;
import com.drasator.widget.CountdownCircleView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.app.main.R;

import java.util.ArrayList;
import java.util.List;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.bitmap.cache.BitmapCache;
import app.crypto.text.StringDecryptKt;
import app.messaging.DensityUtils.AdCleaner;
import app.util.LogUtil;
import app.res.gen.AdResources;

/**
 * Representa a view de exibição dos anúncios nativos fullscreen.
 */

public class NativeAdController {

    /**
     * Null until inflateAdLayout runs and null again after release; showAd checks it so it does
     * nothing once the overlay is gone.
     */
    private LinearLayout container; // Referência ao LinearLayout contendo anúncio nativo.
    /**
     * Optional listener; wherever it is null, events are reported through AdInfo.reportEvent with
     * the position id instead.
     */
    private AdInfo callback = null;

    private RelativeLayout adRoot;

    /**
     * Set when the layout is inflated and read in showAd to choose which image view receives the
     * bitmap.
     */
    private boolean isLandscape;
    private CountdownCircleView countDownView;
    private ImageView imageViewPrimary;
    private ImageView imageViewSecondary;
    /**
     * True from the start of loadAd until release, covering both the pending request and the time
     * the ad is on screen.
     */
    public boolean loading = false;

    private String posId;
    /**
     * Set by the SDK exposure event; closeAd uses it to choose between reporting a normal close
     * and reporting a failed load.
     */
    private boolean exposed = false;
    /**
     * Written by the constructor, so it always refers to the latest controller created.
     */
    private static NativeAdController instance;


    public NativeAdController() {
        instance = this;
    }



    /**
     * A tap closes the ad early and passes the current exposure state, so an ad the SDK never
     * exposed is reported as a failed load rather than a close.
     */
    private void setupCloseClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAd(NativeAdController.this, isExposed()); // Fecha informando se houve exposição.
            }
        });

    }

    /**
     * Must run before showAd and setupCloseClick, because it fills every view field they use; the
     * overlay is added on top of the activity's existing content at full width and height.
     */
    private void inflateAdLayout(final Activity activity) {
        isLandscape = AdCleaner.isLandscape(activity); // Pega orientação.
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflando o LinearLayout atual.
        container = (LinearLayout)inflater.inflate(AdResources.Layout.ad_fullscreen, null); // Inflating layout.
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); // Setting layout.


        adRoot = (RelativeLayout)container.findViewById(AdResources.Id.ad_root); // Root


        countDownView = (CountdownCircleView)container.findViewById(R.id.efg); // Countdown
        // Setting listener to handle countdown events.
        countDownView.setCountDownTimerListener(new CountdownCircleView.CountdownListener() {
            @Override
            public void onCountdownFinished() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 63),
                        StringDecryptKt.decrypt(new byte[]{}, 26));

                // Passes true whatever the flag holds, so when the countdown runs out the callback
                // always gets onClose instead of onLoadFailed.
                dismissAd(NativeAdController.this, true); // Exposição forçada.
            }

            @Override
            public void onCountdownReset() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 36),
                        StringDecoder.decode(new byte[]{}, 254));
            }
        });


        imageViewPrimary = (ImageView)container.findViewById(R.id.pn7); // ImageView
        imageViewSecondary = (ImageView)container.findViewById(R.id.t1p); // ImageView


        // Setup visual.
        setupCloseClick(); // Habilita clique para fechar o anúncio.
    }

    /**
     * Runs only after the bitmap has loaded; if release already cleared the container, for example
     * because the countdown ended during the download, it returns without showing anything.
     */
    private void showAd(final NativeUnifiedADData ad, Bitmap image) {
        if(container == null) return;

        // Restarts the countdown so the shown ad gets a full period, separate from the one started
        // during loading.
        countDownView.startCountdown();
        countDownView.bringToFront();

        String landscapeMessage = StringDecryptKt.decrypt(new byte[]{}, 47) + isLandscape;
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 108), landscapeMessage); // Log orientation debug.

        // Landscape uses the secondary view and portrait the primary; with isLandscape true,
        // imageViewSecondary receives the bitmap.
        ImageView customImageView = isLandscape ? imageViewSecondary : imageViewPrimary;

        customImageView.setImageBitmap(image);
        adRoot.setVisibility(View.INVISIBLE); // Mantendo oculto.

        List<View> clickableViews = new ArrayList<View>();
        NativeAdContainer nativeAdContainer = (NativeAdContainer)container.findViewById(R.id.iqx); // Container

        // Both image views are registered whatever the orientation, together with the ad container
        // and the secondary layout, so a tap on any of them is handled by the SDK as an ad click.
        clickableViews.add(nativeAdContainer);
        clickableViews.add(imageViewSecondary);
        clickableViews.add(imageViewPrimary);

        RelativeLayout secondaryRelativeLayout = (RelativeLayout)container.findViewById(R.id.bxz); // Secondary relative layout.
        clickableViews.add(secondaryRelativeLayout);

        // Notifying callback, if any.
        if(callback!=null)
            callback.markLoading();


        // Binding the ad to the NativeAdContainer is what lets the SDK track the listed views for
        // clicks and exposure.
        ad.bindAdToView(BannerManager.getPlugin().getCurrentActivity(), nativeAdContainer, null, clickableViews); // Binding listeners.

        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                if(getCallback()!=null)
                    getCallback().onClick();
                else
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 12), AdInfo.AdEventType.CLICK, getPosId());
            }

            @Override
            public void onADError(AdError error) {
                if(getCallback()!=null)
                    getCallback().onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            }

            // The flag is set before notifying, so a later tap on the countdown reports onClose
            // rather than a failed load.
            @Override
            public void onADExposed() {
                // Marking as exposed.
                setExposed(true);

                if(getCallback()!=null)
                    getCallback().markShown();
                else
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 203), AdInfo.AdEventType.EXPOSED, getPosId());
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    /**
     * With a callback, exposed true gives onClose and resets the flag, while false gives
     * onLoadFailed with an empty code and message; the callback is destroyed in both cases.
     * release runs whether or not a callback exists.
     */
    private void closeAd(boolean exposed) {
        // Calling callbacks.
        if(callback!=null) {

            if(exposed) {
                callback.onClose();
                this.exposed = false;
            }
            else
                callback.onLoadFailed("", "");

            callback.destroy();
        }

        release(); // Releasing current view.
    }




    public boolean isExposed() {
        return exposed;
    }



    // GETTERS AND SETTERS

    public boolean setExposed(boolean exposed) {
        // Returns the value just assigned.
        return this.exposed = exposed;
    }

    public String getPosId() {
        return this.posId;
    }

    public AdInfo getCallback() {
        return this.callback;
    }

    /**
     * When no controller has been made yet, a new one is created, and its constructor stores it as
     * the instance.
     */
    public static NativeAdController getInstance() {
        if(instance == null)
            return new NativeAdController();

        return instance;
    }





    /**
     * Order matters here: mark loading, initialise the SDK with the app id, inflate the overlay,
     * then request the ad. The countdown starts last, so the overlay closes on its own if no ad
     * arrives in time.
     */
    public void loadAd(final String posId, final String apiAppId, String sdkToken) {
        loading = true;

        // Log.
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 132));

        // Initializing our SDK.
        SdkInitializer.initSdk(apiAppId);

        // Inflating layout.
        Activity activity = BannerManager.getPlugin().getCurrentActivity();
        inflateAdLayout(activity);


        this.posId = posId; // Setting id.

        // A final copy that the anonymous listeners capture for event reporting.
        final String posIdToPost = posId;


        NativeADUnifiedListener nativeUnifiedADListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtil.logDebugTrace(StringDecryptKt.decrypt(new byte[]{}, 208),
                        StringDecryptKt.decrypt(new byte[]{}, 222));

                // Only the first ad is used; a null list, an empty list or a null first entry
                // closes the overlay as not exposed.
                if (list != null && list.size() > 0 && list.get(0)!=null) {
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 58), AdInfo.AdEventType.LOADED, posIdToPost);

                    final NativeUnifiedADData ad = list.get(0);

                    // Obtendo o link da imagem
                    String imageUrl = null;
                    // The image source is getImgUrl if it is present, otherwise the first entry of
                    // getImgList; with neither, the ad is dismissed as a failure.
                    if(ad.getImgUrl()!=null)
                        imageUrl = ad.getImgUrl();
                    else if(ad.getImgList().size() > 0 && ad.getImgList().get(0) != null)
                        imageUrl = (String) ad.getImgList().get(0);
                    else{
                        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 215),
                                StringDecryptKt.decrypt(new byte[]{}, 187));
                        dismissAd(NativeAdController.this, false);
                        return;
                    }

                    BitmapCache imageLoader = BitmapCache.getShared();
                    final NativeAdController adController = NativeAdController.this;

                    // The load is asynchronous; on success the image-loaded event is reported
                    // before the ad is shown, and on failure the overlay closes as not exposed.
                    imageLoader.load(BannerManager.getPlugin().getApplication(), imageUrl, new BitmapCache.LoadCallback() {
                        @Override
                        public void onLoadSuccess(String loadedImageUrlTemp, Bitmap bitmap) {
                            LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 130),
                                    StringDecoder.decode(new byte[]{}, 228));

                            if(getCallback()!=null)
                                getCallback().markLoaded();
                            else
                                AdInfo.reportEvent(StringDecryptKt.decrypt(new byte[]{}, 228), AdInfo.AdEventType.IMAGE_LOADED, posIdToPost);

                            showAdOn(ad, bitmap); // Requesting to show ad.
                        }

                        @Override
                        public void onLoadFail(String loadedImageUrlTemp1, String failReason) {
                            LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{}, 71),
                                    StringDecryptKt.decrypt(new byte[]{}, 148));

                            dismissAd(adController, false);
                        }

                    });
                }else{
                    dismissAd(NativeAdController.this, false);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Combines the error code and the error message into one log line; the callback
                // gets the code as a string, or a NO_AD event is reported, and then the overlay
                // closes.
                String message = StringDecryptKt.decrypt(new byte[]{}, 168) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, 59)
                        + error.getErrorMsg();
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 81), message);

                if(getCallback()!=null)
                    getCallback().onLoadFailed(error.getErrorCode()+"",error.getErrorMsg());
                else
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 37), AdInfo.AdEventType.NO_AD, posIdToPost);

                dismissAd(NativeAdController.this, false);
            }
        };


        Application application = BannerManager.getPlugin().getApplication();

        NativeUnifiedAD unifiedAD = new NativeUnifiedAD(application, posId, nativeUnifiedADListener);
        // The argument 1 requests a single ad, which matches onADLoaded using only the first item.
        unifiedAD.loadData(1); // Requesting one advertising.

        countDownView.startCountdown();
        countDownView.bringToFront();
    }

    private void showAdOn(NativeUnifiedADData ad, Bitmap image) {
        showAd(ad, image);
    }

    // Exposed or not.
    private static void dismissAd(NativeAdController instance, boolean exposed) {
        instance.closeAd(exposed);
    }

    /**
     * Removes the overlay and clears the container, so any later showAd call returns early; the
     * callback and the exposed flag are left unchanged.
     */
    public void release() {
        loading = false;
        AdCleaner.removeView(container);
        container = null;
    }
}
