package ad.banner.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;

/**
 * Base of the ad box's native templates: a view that renders one native ad (its {@link NativeAd} and the unit's
 * {@link AdInfo}) into its own layout, registers the clickable parts with the network and places itself through
 * the host. A template builds its views in {@link #initViews()}, says in {@link #isAdReady()} whether it can show
 * the ad, and takes the ad's media view or image in {@link #setMediaViewParams} / {@link #setImageViewParams}.
 * The ad and the unit go by the names the templates use for them (adModel/adClickView, tracker/adInfo/adInfo2).
 */
public abstract class BaseAdView extends FrameLayout implements AdController {
    protected NativeAd adModel;
    protected NativeAd adClickView;
    protected AdInfo tracker;
    protected AdInfo adInfo;
    protected AdInfo adInfo2;
    /** The binder of the template's views, built when the template registers them. */
    protected AdViewBinder.Builder adData;
    protected final List<View> childViews = new ArrayList<>();
    protected final List<View> clickableViews = childViews;
    /** The ad's media (view or image) is in the template. */
    protected boolean loaded;
    /** The template's running animation, ended when the ad closes. */
    protected Animator animator;
    private AdCloseListener closeListener;
    private boolean closed;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr);
        adModel = nativeAd;
        adClickView = nativeAd;
        AdInfo unit = nativeAd == null ? null : nativeAd.getAdParam();
        tracker = unit;
        adInfo = unit;
        adInfo2 = unit;
        initViews();
    }

    /** The template's type, as the box places it (its container name). */
    public abstract String getAdType();

    /** Builds the template's views. */
    public abstract void initViews();

    /** Lays the template out for the ad; false when it cannot show it. */
    public abstract boolean isAdReady();

    /** Takes the ad's image. */
    public abstract void setImageViewParams(Bitmap bitmap);

    /** Takes the ad's media view. */
    public abstract void setMediaViewParams(View mediaView);

    /** Fills the template with the ad's media. */
    public abstract void setAdResources(ActivityViewHost host);

    /** Registers the template's views with the network. */
    public abstract void registerView(AdViewBinder adViewBinder);

    /** Places the rendered template through [host] as a [viewType] view. */
    public abstract void bindAd(ActivityViewHost host, String viewType);

    /** Renders the ad and places it through [host]. */
    public abstract void renderAd(ActivityViewHost host);

    @Override
    public void showAd(ActivityViewHost activityHost) {
        renderAd(activityHost);
    }

    @Override
    public void closeAd() {
        if (closed) {
            return;
        }
        closed = true;
        if (animator != null) {
            animator.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void setOnCloseListener(AdCloseListener onCloseListener) {
        closeListener = onCloseListener;
    }

    @Override
    public void onClick() {
        if (adModel != null) {
            adModel.handleClick(null, this);
        }
    }
}
