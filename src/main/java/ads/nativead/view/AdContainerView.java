/*
 * A FrameLayout that hosts a native ad, keeps a close callback set by the caller, and lets callers
 * recolor its background through setRootViewBg.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class AdContainerView extends FrameLayout {

    private CloseClickListener closeListener;
    private AdViewBinder viewBinder;
    private View rootView;

    public AdContainerView(Context context) {
        super(context, null);
        // rootView starts as the container itself, so setRootViewBg paints this FrameLayout's own
        // background, and setRootViewBg always has a view to call.
        rootView = this;
    }

    public void renderView(NativeAd nativeAd, int globalBackgroundColor, int titleColor) {

    }

    public void closeAd() {

    }

    @Deprecated
    public void setClickCloseListener(CloseClickListener closeClickListener) {
        closeListener = closeClickListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setRootViewBg(int color) {
        rootView.setBackgroundColor(color);
    }

    public AdViewBinder getViewBinder() {
        return viewBinder;
    }

    /**
     * Callback type accepted by setClickCloseListener; its single onClose method takes no
     * arguments.
     */
    public interface CloseClickListener {
        void onClose();
    }
}
