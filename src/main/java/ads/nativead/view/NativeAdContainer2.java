/*
 * A FrameLayout meant to host a NativeAd and report closing through its own CloseClickListener.
 * The one-argument constructor delegates to the two-argument one with a null ad.
 */
package ads.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

@Deprecated
public class NativeAdContainer2 extends FrameLayout {

    private CloseClickListener closeListener;

    @Deprecated
    public NativeAdContainer2(Context context) {
        this(context, (NativeAd) null);
    }

    public NativeAdContainer2(Context context, NativeAd nativeAd) {
        super(context);

    }

    public void showAd(AdInfo adParam, ActivityViewHost activityViewHost) {

    }

    @Deprecated
    public void renderView(NativeAd nativeAd, boolean showAdLogo, boolean showDownloadView) {

    }

    public void closeAd() {

    }

    @Deprecated
    public void setClickCloseListener(CloseClickListener closeClickListener) {
        // Replaces any listener set earlier, so only the most recent one is kept.
        closeListener = closeClickListener;
    }

    /**
     * This interface is separate from AdContainerView.CloseClickListener, so a listener written
     * for one class cannot be passed to the other.
     */
    public interface CloseClickListener {
        void onClose();
    }
}
