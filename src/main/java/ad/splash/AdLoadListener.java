/*
 * Handles ad load results for two SDK paths, and the constructor decides which one. The first
 * constructor serves the NativeLoadListener path and fills bridge, adInfo and dataSource. The
 * second serves express ads and fills fragment, info and nativeAd. Each constructor sets the other
 * three fields to null, so each instance must only get callbacks from its own path. On the native
 * path, loadSuccess builds a NativeAd view from the first result, routes video and download events
 * to that view's listeners, installs a registrar and close callback, then stores the view in
 * adInfo. On the express path, onADLoaded records the view and renders it, and onRenderSuccess
 * attaches it and then either reports eCPM for bidding or shows the ad.
 */
package ad.splash;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.ads.sdk.core.nativead.AdLoader.DownloadListener;
import app.ads.sdk.core.nativead.AdLoader.NativeLoadListener;
import app.ads.sdk.core.nativead.AdLoader.NativeVideoListener;
import app.ads.sdk.core.nativead.LikeDataSource;
import app.ads.sdk.core.nativead.NativeAdData;
import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;
import ads.nativead.view.NativeAd;

import android.text.TextUtils;

import com.l.y.StringDecoder;

import java.util.List;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import app.ads.nativeview.NativeAdViews;
import app.util.LogUtil;

/**
 * 广告加载回调
 */
public class AdLoadListener implements NativeLoadListener, NativeExpressAD.NativeExpressADListener {

    /**
     * Set only by the native-path constructor and null on the express path.
     */
    public final AdBridge bridge;
    public final AdInfo adInfo;
    public final LikeDataSource dataSource;

    public AdLoadListener(AdBridge bridge, AdInfo adInfo, LikeDataSource dataSource) {
        this.bridge = bridge;
        this.adInfo = adInfo;
        this.dataSource = dataSource;
        // Final fields must be assigned in every constructor, so the express-path fields are set
        // to null here.
        this.fragment = null;
        this.info = null;
        this.nativeAd = null;
    }

    @Override
    public void loadSuccess(List<NativeAdData> adList) {
        // The ad is marked loaded before the list is checked. An empty list or a null first entry
        // therefore counts as loaded but leaves adInfo without a native ad and reports no error.
        adInfo.markLoaded();
        if (adList.size() > 0 && adList.get(0) != null) {
            AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 169));

            // Only the first result is used. Any further entries are ignored.
            final NativeAdData nativeAd = adList.get(0);

            // The view is built with the plugin's Application context and bound to adInfo.
            final NativeAd adView = new NativeAd(BannerManager.getPlugin().getApplication(), adInfo);

            adView.setData(nativeAd);

            adView.setIconUrl(nativeAd.getIconUrl());

            adView.setLogoBitmap(nativeAd.getLogo());

            adView.setTitle(nativeAd.getTittle());

            adView.setDesc(nativeAd.getDesc());

            adView.setButtonText(nativeAd.getButtonDesc());

            // This is the default render type. It is replaced below when the ad has a media view.
            adView.setRenderType(StringDecoder.decode(new byte[]{}, 104));

            if (nativeAd.getMediaView() != null) {
                AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 27), StringDecryptKt.decryptString(new byte[]{}, 174));
                adView.setRenderType(StringDecoder.decode(new byte[]{}, 92));
                // Each video event is passed to the view's media listener, which is read at event
                // time. Events that arrive while no listener is set are dropped.
                nativeAd.setVideoListener(new NativeVideoListener() {
                    @Override
                    public void onVideoPlayStart() {
                        AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 209), StringDecryptKt.decryptString(new byte[]{}, 118));
                        if (adView.getMediaListener() != null) {
                            adView.getMediaListener().onVideoAdStartPlay();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (adView.getMediaListener() != null) {
                            adView.getMediaListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 168), StringDecryptKt.decryptString(new byte[]{}, 125));
                        if (adView.getMediaListener() != null) {
                            adView.getMediaListener().onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onVideoLoadFailed(String error) {
                        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 199) + error);
                        if (adView.getMediaListener() != null) {
                            // Both load and play failures are passed on with code 0 and the SDK's
                            // message.
                            adView.getMediaListener().onError(0, error);
                        }
                    }

                    @Override
                    public void onVideoLoaded() {
                        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 181));
                        if (adView.getMediaListener() != null) {
                            adView.getMediaListener().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String error) {
                        AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 219), StringDecryptKt.decryptString(new byte[]{}, 13) + error);
                        if (adView.getMediaListener() != null) {
                            adView.getMediaListener().onError(0, error);
                        }
                    }
                });

                // The media view is attached to the view only after the video listener is
                // installed on the ad data.
                adView.setMediaView(nativeAd.getMediaView());
            }

            adView.addImages(nativeAd.getImgList());

            // Download progress, finish and failure go to the view's download listener when one is
            // set. Start only logs and install does nothing.
            nativeAd.setDownLoadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String string) {
                    AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 85));
                }

                @Override
                public void onInstalled(String s, String s1) {
                }

                @Override
                public void onDownloading(int progress, String string) {
                    if (adView.getDownloadListener() != null) {
                        adView.getDownloadListener().onProgress(progress);
                    }
                }

                @Override
                public void onDownloadFinish(String string) {
                    AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 150), StringDecryptKt.decryptString(new byte[]{}, 69));
                    if (adView.getDownloadListener() != null) {
                        adView.getDownloadListener().onFinish();
                    }
                }

                @Override
                public void onDownloadFailed(String string, String s1) {
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 213) + string);
                    if (adView.getDownloadListener() != null) {
                        // Failures are passed on with code 0 and the first string the SDK gave.
                        adView.getDownloadListener().onFailed(0, string);
                    }
                }
            });

            // The registrar keeps this listener and the ad data. Its registerAd later binds the
            // clickable views with an AdActionListener.
            adView.setRegisterListener(new AdViewRegistrar(this, nativeAd));

            // Closing destroys the ad data with destroyAd(false), but only when its title is
            // non-empty. Ads with no title are left as they are.
            adInfo.setCloseCallback(new AdInfo.CloseCallback() {
                @Override
                public void nativeClose() {
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 79), StringDecryptKt.decryptString(new byte[]{}, 126) + nativeAd.getTittle());
                    if (!TextUtils.isEmpty(nativeAd.getTittle())) {
                        nativeAd.destroyAd(false);
                    }
                }
            });

            // The view is handed to adInfo only after all listeners and callbacks are wired.
            adInfo.setNativeAd(adView);

            AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 119));
        }
    }

    @Override
    public void loadFailed(String msg) {
        // Unlike the express path's notifyError, a failure here is only logged and adInfo is not
        // told.
        AppLogger.logInfoTagged(StringDecoder.decode(new byte[]{}, 104), StringDecryptKt.decryptString(new byte[]{}, 173) + msg);
    }

    // from AdLoadListener.2.java: the GDT express-ad load listener

    private static final boolean assertionsOff = true;
    /**
     * These fields are set only by the express-path constructor and are null on the native path.
     */
    public final BaseDialogFragment fragment;
    public final AdInfo info;
    public final NativeAd nativeAd;

    public AdLoadListener(BaseDialogFragment fragment, AdInfo info, NativeAd nativeAd) {
        this.fragment = fragment;
        this.info = info;
        this.nativeAd = nativeAd;
        this.bridge = null;
        this.adInfo = null;
        this.dataSource = null;
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtil.logDebug(com.guard.text.StringDecoder.decode(new byte[0], 237), StringDecryptKt.decrypt(new byte[0], 128));
        // Clicks are counted on the ad info.
        info.onClick();
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        LogUtil.logDebug(com.guard.text.StringDecoder.decode(new byte[0], 16), com.guard.text.StringDecoder.decode(new byte[0], 192));
        // When the type matches, onClose runs here and again after closeAdInstance, so for that
        // type it runs twice.
        if (info.getType().equals(com.guard.text.StringDecoder.decode(new byte[0], 211))) {
            info.onClose();
        }
        BannerManager.getPlugin().closeAdInstance(info);
        info.onClose();
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtil.logDebug(com.guard.text.StringDecoder.decode(new byte[0], 16), StringDecryptKt.decrypt(new byte[0], 246));
        // The exposure is marked, then reports queued for this info are flushed, including the one
        // recorded in onADLoaded.
        info.markShown();
        ReportQueue.flushReports(info);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        LogUtil.logDebug(com.guard.text.StringDecoder.decode(new byte[0], 115), com.guard.text.StringDecoder.decode(new byte[0], 94));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        String logD = StringDecryptKt.decrypt(new byte[0], 71) + info.getAdId();
        LogUtil.logDebug(com.guard.text.StringDecoder.decode(new byte[0], 165), logD);
        // The ad is marked loaded before the list check. An empty list then goes to notifyError
        // with an empty code.
        info.markLoaded();
        if (list.size() > 0) {
            NativeExpressADView view = list.get(0);
            if (view != null && view.getExtraInfo() != null) {
                // A value from the view's extra-info map is copied into info only when it is a
                // non-empty string.
                if (!TextUtils.isEmpty((String) view.getExtraInfo().get(StringDecryptKt.decrypt(new byte[0], 76)))) {
                    info.putExtra(StringDecryptKt.decrypt(new byte[0], 239), (String) view.getExtraInfo().get(com.guard.text.StringDecoder.decode(new byte[0], 55)));
                }
            }
            // The view is stored in the fragment's map under the ad id, and this happens even when
            // the view is null.
            BaseDialogFragment.getAdViews(fragment).put(info.getAdId(), view);
            if (view != null) {
                String url = view.getApkInfoUrl();
                logD = com.guard.text.StringDecoder.decode(new byte[0], 12) + url;
                LogUtil.logDebugTrace(StringDecryptKt.decrypt(new byte[0], 28), logD);
                // For bidding the price is the view's eCPM, otherwise it is info's price. Either
                // one becomes a string by concatenation, so an eCPM of 150 becomes "150".
                ReportQueue.recordReport(info, url, info.isBidding() ? view.getECPM() + "" : info.getPrice() + "");
            }
            // assertionsOff is the constant true, so this check never runs.
            if (!assertionsOff && view == null) {
                throw new AssertionError();
            }
            // Pattern type 2 preloads video and attaches a VideoStateListener before rendering.
            if (view.getBoundData().getAdPatternType() == 2) {
                logD = StringDecryptKt.decrypt(new byte[0], 43) + info.getAdId();
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 229), logD);
                view.preloadVideo();
                view.setMediaListener(new VideoStateListener(this));
            }
            // The outcome arrives later in onRenderSuccess or onRenderFail.
            view.render();
        } else {
            LogUtil.logDebugMessage(com.guard.text.StringDecoder.decode(new byte[0], 244), com.guard.text.StringDecoder.decode(new byte[0], 5));
            info.notifyError("", StringDecryptKt.decrypt(new byte[0], 26));
        }
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 59), com.guard.text.StringDecoder.decode(new byte[0], 210));
        // The SDK's numeric error code is passed on as a string, so code 5004 becomes "5004".
        info.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 194), com.guard.text.StringDecoder.decode(new byte[0], 118));
        info.notifyError("", com.guard.text.StringDecoder.decode(new byte[0], 118));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        String logD = StringDecryptKt.decrypt(new byte[0], 229) + view.getHeight();
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 33), logD);
        // The express view's size is reported before the view is attached to nativeAd.
        NativeAdViews.reportExpressSize(nativeAd, view);
        nativeAd.setMediaView(view);
        nativeAd.setRegisterListener(new AdRegisterCallback(this, view));
        // Closing destroys the rendered express view.
        info.setCloseCallback(new AdInfo.CloseCallback() {
            @Override
            public void nativeClose() {
                view.destroy();
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 137), StringDecryptKt.decrypt(new byte[0], 85));
            }
        });
        // For bidding, a bid callback is set and the ad is not shown here. An eCPM of -1 is turned
        // into an error and never reported. Non-bidding ads are shown at once.
        if (info.isBidding()) {
            info.setBidCallback(new AdWinFailListener(this, view));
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
