package app.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.HeadlineAdapter;
import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class NativeAdInteraction implements TTNativeAd.AdInteractionListener {
    public final NativeAdRegister register;

    public NativeAdInteraction(NativeAdRegister register) {

        this.register = register;
    }

    /* Callback to be invoked when an ad is clicked.被点击*/
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 219));
        register.listener.adInfo.onClick();
    }
    /**
     * Callback to be invoked when an ad is creative clicked.创意部分被点击
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 220));
        register.listener.adInfo.onClick();
    }
    /**
     * Callback to be invoked when an ad is shown.广告展示
     */
    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 150));
        register.listener.adInfo.markShown();

        register.listener.adInfo.markShown();

    }
}
