package ad.splash;

import android.text.TextUtils;

import com.guard.text.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.ads.nativeview.NativeAdViews;
import app.util.LogUtil;
import ad.banner.AdInfo2;
import ad.banner.BannerManager;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;

public class AdLoadListener implements NativeExpressAD.NativeExpressADListener {
    private static final boolean assertionsOff = true;
    public final BaseDialogFragment fragment;
    public final AdInfo2 info;
    public final NativeAd nativeAd;

    public AdLoadListener(BaseDialogFragment fragment, AdInfo2 info, NativeAd nativeAd) {
        this.fragment = fragment;
        this.info = info;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 237), StringDecryptKt.decrypt(new byte[0], 128));
        info.onClick();
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 16), StringDecoder.decode(new byte[0], 192));
        if (info.getType().equals(StringDecoder.decode(new byte[0], 211))) {
            info.onCloseAd();
        }
        BannerManager.getPlugin().closeAdByName(info.getAdName());
        info.notifyClosed();
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 16), StringDecryptKt.decrypt(new byte[0], 246));
        info.onExposed();
        ReportQueue.flushReports(info);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 115), StringDecoder.decode(new byte[0], 94));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        String logD = StringDecryptKt.decrypt(new byte[0], 71) + info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 165), logD);
        info.notifyLoaded();
        if (list.size() > 0) {
            NativeExpressADView view = list.get(0);
            if (view != null && view.getExtraInfo() != null) {
                if (!TextUtils.isEmpty((String) view.getExtraInfo().get(StringDecryptKt.decrypt(new byte[0], 76)))) {
                    info.putExtra(StringDecryptKt.decrypt(new byte[0], 239), (String) view.getExtraInfo().get(StringDecoder.decode(new byte[0], 55)));
                }
            }
            BaseDialogFragment.getAdViews(fragment).put(info.getAdId(), view);
            if (view != null) {
                String url = view.getApkInfoUrl();
                logD = StringDecoder.decode(new byte[0], 12) + url;
                LogUtil.logDebugTrace(StringDecryptKt.decrypt(new byte[0], 28), logD);
                ReportQueue.recordReport(info, url, info.isBidding() ? view.getECPM() + "" : info.getEcpm() + "");
            }
            if (!assertionsOff && view == null) {
                throw new AssertionError();
            }
            if (view.getBoundData().getAdPatternType() == 2) {
                logD = StringDecryptKt.decrypt(new byte[0], 43) + info.getAdId();
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 229), logD);
                view.preloadVideo();
                view.setMediaListener(new VideoStateListener(this));
            }
            view.render();
        } else {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[0], 244), StringDecoder.decode(new byte[0], 5));
            info.notifyError("", StringDecryptKt.decrypt(new byte[0], 26));
        }
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 59), StringDecoder.decode(new byte[0], 210));
        info.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 194), StringDecoder.decode(new byte[0], 118));
        info.notifyError("", StringDecoder.decode(new byte[0], 118));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        String logD = StringDecryptKt.decrypt(new byte[0], 229) + view.getHeight();
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 33), logD);
        NativeAdViews.reportExpressSize(nativeAd, view);
        nativeAd.setMediaView(view);
        nativeAd.setRegisterListener(new AdRegisterCallback(this, view));
        info.setCloseCallback(new AdInfo2.CloseCallback() {
            @Override
            public void nativeClose() {
                view.destroy();
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 137), StringDecryptKt.decrypt(new byte[0], 85));
            }
        });
        if (info.isBidding()) {
            info.setWinFailListener(new AdWinFailListener(this, view));
            if (view.getECPM() == -1) {
                info.notifyError("", StringDecryptKt.decrypt(new byte[0], 153));
                return;
            }
            info.reportEcpm(view.getECPM());
        } else {
            info.showAd(nativeAd);
        }
    }
}
