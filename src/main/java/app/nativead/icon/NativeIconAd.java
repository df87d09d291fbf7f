/*
 * Turns a native ad slot into an icon view held in one FrameLayout container. loadAd builds an
 * AdLoader for the slot and passes it a NativeLoadCallback. The load callback and its video or
 * image callbacks use the static accessors to store the chosen ad data and the icon size. They
 * then fill the container, hand it to LoadListener.onAdLoaded and bind click and show tracking
 * through registerClick. The container, nativeData, adView and icon size are state shared between
 * this object and those callbacks. When the container detaches from its window, destroyAd(false)
 * runs and the container is dropped.
 */
package app.nativead.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import app.ads.sdk.core.AdManager;
import app.ads.sdk.core.DensityUtil;
import app.ads.sdk.core.nativead.AdLoader;
import app.ads.sdk.core.nativead.LikeDataSource;
import app.ads.sdk.core.nativead.NativeAdData;

public class NativeIconAd {
    public Context context;
    public String slotId;
    public List<NativeAdData> nativeDataList;
    public NativeAdData nativeData;
    public View adView;
    /**
     * Created only by the two-argument constructor; the no-argument constructor leaves context,
     * slotId and container null, and showIcon returns early while container is null.
     */
    public FrameLayout container;
    public int iconWidth;
    public int iconHeight;
    public LoadListener loadListener;
    public LikeDataSource nativeLikeData;
    /**
     * Copied onto the ad data each time it reports a show, so set it before the ad is displayed.
     */
    public String postionName;
    /**
     * Number of ads requested per load; the load callback renders only the first one returned.
     */
    public int loadCount = 1;

    public NativeIconAd() {

    }

    public NativeIconAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
        // Detaching calls destroyAd(false), which releases the ad data but keeps the nativeData
        // reference, then clears slotId and container.
        container = new FrameLayout(context) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                destroyAd(false);
            }
        };
    }

    // Accessors used by the load, video and image callbacks
    public static View setAdView(NativeIconAd nativeIconAd, View adView) {
        nativeIconAd.adView = adView;
        return adView;
    }

    public static void callShowIcon(NativeIconAd nativeIconAd, Bitmap bitmap, LoadListener listener) {
        nativeIconAd.showIcon(bitmap, listener);
    }

    public static Context contextOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.context;
    }

    public static void callRegisterClick(NativeIconAd nativeIconAd, LoadListener listener) {
        nativeIconAd.registerClick(listener);
    }

    public static View adViewOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.adView;
    }

    public static List setNativeDataList(NativeIconAd nativeIconAd, List nativeDataList) {
        nativeIconAd.nativeDataList = nativeDataList;
        return nativeDataList;
    }

    public static int setIconHeight(NativeIconAd nativeIconAd, int iconHeight) {
        nativeIconAd.iconHeight = iconHeight;
        return iconHeight;
    }

    public static LoadListener loadListenerOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.loadListener;
    }

    public static FrameLayout containerOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.container;
    }

    public static int setIconWidth(NativeIconAd nativeIconAd, int iconWidth) {
        nativeIconAd.iconWidth = iconWidth;
        return iconWidth;
    }

    public static NativeAdData setNativeData(NativeIconAd nativeIconAd, NativeAdData nativeData) {
        nativeIconAd.nativeData = nativeData;
        return nativeData;
    }

    public static List nativeDataListOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.nativeDataList;
    }

    public static NativeAdData nativeDataOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.nativeData;
    }

    public static String postionNameOf(NativeIconAd nativeIconAd) {
        return nativeIconAd.postionName;
    }

    /**
     * The listener is stored before the request starts because the load callbacks read it back
     * through loadListenerOf. The LikeDataSource is created only once and reused by later loads,
     * while each call builds a new AdLoader.
     */
    public void loadAd(LoadListener listener) {
        loadListener = listener;
        if (nativeLikeData==null){
            nativeLikeData=new LikeDataSource();
        }
        AdLoader androidNativeAd = new AdLoader(context, slotId);
        androidNativeAd.loadAd(loadCount, new NativeLoadCallback(this, loadListener));
        nativeLikeData.loadAd(androidNativeAd);
    }

    /**
     * Takes the icon size from the bitmap, so a 120x120 bitmap sets iconWidth and iconHeight to
     * 120. The image is stretched to fill the container, less a 4dp margin on each side.
     */
    public final void showIcon(Bitmap bitmap, LoadListener listener) {
        if (container == null || nativeData == null) {
            return;
        }
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageViewParams.topMargin = DensityUtil.dp2px(context, 4f);
        imageViewParams.bottomMargin = DensityUtil.dp2px(context, 4f);
        imageViewParams.leftMargin = DensityUtil.dp2px(context, 4f);
        imageViewParams.rightMargin = DensityUtil.dp2px(context, 4f);
        // Clears any earlier icon or video view so the container holds only this image.
        container.removeAllViews();
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView, imageViewParams);
        // The listener gets the container before click and show tracking is bound to it.
        listener.onAdLoaded(container);
        registerClick(listener);
    }

    /**
     * Binds the container to the current ad data, so nativeData must be non-null. It uses the
     * listener passed in, not the field. A click forwards the ad data, and a show first stamps the
     * current postionName onto it.
     */
    public final void registerClick(final LoadListener loadListener) {
        nativeData.registerView(container, new AdLoader.NativeClickListener() {
            @Override
            public void onClick() {
                loadListener.onAdClicked(nativeData);
            }

            @Override
            public void onError() {
                loadListener.onAdError();
            }

            @Override
            public void onShow() {
                nativeData.setPostionName(postionName);
                loadListener.onAdShow();
            }
        });
    }

    /**
     * true also drops the nativeData reference; false keeps it. In both cases slotId and container
     * are cleared, so a later showIcon returns without drawing.
     */
    public void destroyAd(boolean isFinished) {
        if (nativeData != null) {
            nativeData.destroyAd(isFinished);
            if (isFinished) {
                nativeData = null;
            }
        }
        slotId = null;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }


    public List<NativeAdData> getNativeDataList() {
        return nativeDataList;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public LikeDataSource getNativeLikeData() {
        return nativeLikeData;
    }


    public interface LoadListener {
        void onAdShow();

        void onAdLoaded(View view);

        void onAdLoadFail(String message);

        void onAdError();

        void onAdClicked(NativeAdData nativeData);
    }

    /**
     * Keys the listener by the string form of the container's hash code, so the container must
     * still exist; call this before destroyAd.
     */
    public void setAdListener(NativeIconAd.AdListener listener) {
        AdManager.adListeners.put(String.valueOf(container.hashCode()), listener);
    }

    public interface AdListener {
        void onEvent(String eventId, Map<String, String> args);

        void onDrawClose();

        boolean isAdReady();

        void openMsgAd(String topOn, FrameLayout undefined);

        void closeAd(String topOn);

        void openAd(String msg);
    }

    public void setNativeLikeData(LikeDataSource nativeLikeData) {
        this.nativeLikeData = nativeLikeData;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }
}
