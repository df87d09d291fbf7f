package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import ads.nativead.view.AdClickView;

public class AdRegisterCallback implements AdClickView.AdViewRegister {
    public final AdLoadListener adLoadListener;
    public final NativeExpressADView view;

    public AdRegisterCallback(AdLoadListener adLoadListener, NativeExpressADView view) {
        this.adLoadListener = adLoadListener;
        this.view = view;
    }


    @Override
    public void registerAd(ViewGroup view, List<View> list, FrameLayout.LayoutParams layoutParams) {
        if (view != null) {
            this.view.sendWinNotification(((NativeExpressADView) BaseDialogFragment.getAdViews(adLoadListener.fragment).get(adLoadListener.info.getAdId())).getECPM());
            BaseDialogFragment.getAdViews(adLoadListener.fragment).remove(adLoadListener.info.getAdId());
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, view));
        }
    }
}
