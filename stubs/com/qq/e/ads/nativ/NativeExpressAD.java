/*
 * loadAD here ignores count and only posts onNoAD through NoFill, unlike the GDT SDK, which
 * requests ads and hands views to onADLoaded.
 */
package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeExpressAD (not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoFill;

import java.util.List;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) { this.listener = listener; }

    public void loadAD(int count) {
        if (listener != null) NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    public void setVideoOption(VideoOption option) { }

    public void setMinVideoDuration(int seconds) { }

    public void setMaxVideoDuration(int seconds) { }
}
