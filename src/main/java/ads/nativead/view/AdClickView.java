package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

/**
 * One native ad as a network hands it over: its texts, images and media view, the ad unit it was loaded
 * for ({@link AdInfo}), and the listeners through which the network registers the views that react to
 * clicks. The network's loader fills it ({@link NativeAd}); templates read it to render the ad.
 */
public abstract class AdClickView {

    /** Video events of the ad's media view. */
    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        /** The video could not be loaded or played. */
        default void onError(int code, String message) {
        }
    }

    /** Told which view of the rendered ad was clicked. */
    public interface ViewClickListener {
        void onClick(View view);
    }

    /** The network registers the rendered ad (through its view binder) and its clickable views. */
    public interface AdContainerCallback {
        void registerAd(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** The network registers the rendered ad's container and its clickable views. */
    public interface AdViewRegister {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Download progress of an app ad. */
    public interface AdDownloadListener {
        /** The network's progress notice; hands on to the progress hooks the templates implement. */
        default void onDownloadProgress(int percent, String title) {
            onProgress(percent);
            onProgressChanged(percent);
        }

        /** The network's completion notice; hands on to the finish hooks the templates implement. */
        default void onDownloadComplete() {
            onFinish();
            onDownloadFinished();
        }

        default void onStart() {
        }

        default void onDownloadStarted() {
        }

        default void onProgress(int progress) {
        }

        default void onProgressChanged(int progress) {
        }

        default void onFailed(int errorCode, String extra) {
        }

        /** The network's failure notice; hands on to the failure hook the templates implement. */
        default void onError(int errorCode, String message) {
            onFailed(errorCode, message);
        }

        default void onStatusChanged(int statusCode, String errorMessage) {
        }

        default void onFinish() {
        }

        default void onDownloadFinished() {
        }

        default void onInstallStart() {
        }

        default void onDownloadFailed(int errorCode) {
        }
    }

    /** Told when the ad view is closed. */
    public interface OnCloseListener {
        void onClose(AdClickView view);
    }

    /** What a click on a part of the ad asks for. */
    public static final class Action {
        public enum Kind {
            DETAILS,
            PRIVACY,
            SECONDARY
        }

        private Action() {
        }
    }

    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    protected final Context context;
    protected AdInfo mADParam;
    protected Object data;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected String mPackageName;
    protected String renderType;
    protected View mediaView;
    protected Bitmap mLogoBitmap;
    protected Bitmap bitmap;
    protected final List<String> mImageList = new ArrayList<>();
    protected HashMap extInfo = new HashMap();
    protected MediaListener mMediaListener;
    protected ViewClickListener mRegisterViewClickListener;
    protected AdContainerCallback mRegisterViewListener;
    protected AdViewRegister mRegisterListener;
    protected AdDownloadListener mDownloadListener;
    protected OnCloseListener closeListener;
    protected String errorInfo;
    protected final HashMap<Integer, View> tapViews = new HashMap<>();

    public AdClickView(Context context, AdInfo param) {
        this.context = context;
        this.mADParam = param;
    }

    public Context getContext() {
        return context;
    }

    public AdInfo getAdInfo() {
        return mADParam;
    }

    public AdInfo getInfo() {
        return mADParam;
    }

    public String getKey() {
        return mADParam == null ? null : mADParam.getKey();
    }

    public int getState() {
        return mADParam == null ? AdInfo.STATE_NONE : mADParam.getState();
    }

    public String getTitle() {
        return mTitle;
    }

    /** The title, or the description when the network gave no title. */
    public String getFallbackTitle() {
        return mTitle == null || mTitle.isEmpty() ? mDesc : mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getBody() {
        return getDesc();
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getCallToAction() {
        return getButtonText();
    }

    public String getIcon() {
        return mIconUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The tags the network attached (extInfo keys). */
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (Object key : extInfo.keySet()) {
            tags.add(String.valueOf(key));
        }
        return tags;
    }

    public int getMediaType() {
        return mediaView != null ? MEDIA_TYPE_VIDEO : MEDIA_TYPE_IMAGE;
    }

    public View getMediaView() {
        return mediaView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setDownloadListener(AdDownloadListener listener) {
        this.mDownloadListener = listener;
    }

    public void setMediaListener(MediaListener listener) {
        this.mMediaListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /** Remembers [view] as the view for the binder id [id] (title, text, media). */
    public void registerTap(int id, View view) {
        tapViews.put(id, view);
    }

    /** A click on a part of the rendered ad: the registered click listener hears it. */
    public void handleClick(Action.Kind kind, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(view);
        }
    }

    /** Hands the rendered ad and its clickable views to the network (through its view binder). */
    public void bindViews(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, params);
        }
    }

    /** Hands the rendered ad's container and its clickable views to the network. */
    public void addAllViews(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews, params);
        }
    }

    /** Shows the ad through [host]: the host places the ad's view. */
    public void showAd(ActivityViewHost host) {
        if (host != null) {
            host.onViewEvent(mediaView, mADParam == null ? null : mADParam.getType());
        }
    }

    public void closeAd() {
        if (mediaView != null && mediaView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mediaView.getParent()).removeView(mediaView);
        }
        if (closeListener != null) {
            closeListener.onClose(this);
        }
    }

    // ---- the names the ad box's templates (ad.popup.view) use for the members above ----------------

    private Bitmap iconBitmap;

    public Bitmap getCachedBitmap() {
        return getBitmap();
    }

    public void setCachedBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return getBitmap();
    }

    public Bitmap getImage() {
        return getBitmap();
    }

    /** The first image of the ad, or its icon when it has no image. */
    public String getMainImageUrl() {
        return mImageList.isEmpty() ? mIconUrl : mImageList.get(0);
    }

    public String getMediaImageUrl() {
        return getMainImageUrl();
    }

    public String getText() {
        return getDesc();
    }

    public String getDescription() {
        return getDesc();
    }

    public String getLogoText() {
        return getDesc();
    }

    public String getHeadline() {
        return getTitle();
    }

    public String getAdvertiser() {
        return getFallbackTitle();
    }

    public String getBrand() {
        return getFallbackTitle();
    }

    /** The action text shown again when a download failed. */
    public String getFailedText() {
        return getButtonText();
    }

    /** The network's own icon view; the in-tree networks hand none. */
    public View getIconView() {
        return null;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public void registerClickable(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
        bindViews(binder, clickViews, params);
    }

    public void setupContainer(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        addAllViews(container, clickViews, params == null || params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params : new FrameLayout.LayoutParams(params));
    }
}
