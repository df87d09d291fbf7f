/*
 * Loads one express-rendered native ad per request through the TTAdNative SDK, renders it, and
 * hands the rendered view to the AdInfo wrapped in a NativeAd. loadAd builds an AdSlot from the
 * AdInfo's slot code, an optional JSON config and a width parameter. Its load listener stores the
 * ad in nativeAds under the info id, attaches interaction callbacks and then calls render(). Once
 * rendering succeeds, the view is attached and the close, dislike and bid callbacks are wired.
 * Prime infos are shown only when their bid callback reports a win, while other infos are shown
 * right after rendering. nativeAds, primeRitId and retryCount are shared by every loadAd call on
 * the same controller.
 */
package app.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.HeadlineAdapter;
import com.strings.codec.StringDecoder;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.box.util.AdLoader;
import ad.box.util.AdWidthHelper;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.LogUtil;
import app.telemetry.report.AdSdkController;
import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class NativeExpressAdController extends SplashStub {
    /**
     * Keyed by AdInfo id. An entry is added after each successful load and removed by the close
     * callback, by bid onFail or by releaseAd, so any later lookup by that id sees no ad.
     */
    public SparseArray<TTNativeExpressAd> nativeAds = new SparseArray<>();
    /**
     * Holds the shorter side of the window, recomputed on every loadAd call.
     */
    public int loadLimit;
    /**
     * Takes the first slot code seen while reuse is enabled and keeps it for the lifetime of the
     * controller, because nothing in this class resets it.
     */
    public String primeRitId;
    /**
     * Counts prime loads that skipped reuse since the last one that applied it, and drives the
     * every-multiCount rule below.
     */
    public int retryCount;

    /**
     * Keeps the smaller window dimension, whatever the orientation: a 1080x2340 window and a
     * 2340x1080 window both give 1080.
     */
    public void refreshLoadLimit() {
        IntPair size = DeviceInfo.getWindowSize(BannerManager.getPlugin().getApplication());
        loadLimit = size.getFirst();
        int second = size.getSecond();
        if (loadLimit > second) {
            loadLimit = second;
        }
    }

    @Override
    public void loadAd(final AdInfo info) {
        refreshLoadLimit();
        // Requests exactly one ad with deep links allowed and the preload load type. The accepted
        // size is added further down, before build().
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(info.getSlotCode())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);

        // When the config parameter is empty, the whole reuse block is skipped and the slot keeps
        // no prime rit.
        String configStr = info.getParam(StringDecryptKt.decrypt(new byte[]{}, 250));
        if (!TextUtils.isEmpty(configStr)) {
            JSONObject configObject = null;
            try {
                configObject = new JSONObject(configStr);
                // A missing reuse flag throws and lands in the outer catch, so reuse is skipped. A
                // missing multiCount is caught by the inner catch and stays 0, which means every
                // load applies reuse.
                int isRecyUse = configObject.getInt(StringDecryptKt.decrypt(new byte[]{}, 56));
                int multiCount = 0;
                try {
                    multiCount = configObject.getInt(StringDecoder.decode(new byte[]{}, 94));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                if (isRecyUse == 1) {
                    if (primeRitId == null) {
                        primeRitId = info.getSlotCode();
                    }
                    // prime slots only reuse the first code id once every multiCount loads
                    if (multiCount == 0 || !info.isPrime() || retryCount + 1 >= multiCount) {
                        if (info.isPrime()) {
                            LogUtil.logDebug(HeadlineAdapter.TAG, info.getAdName() + StringDecoder.decode(new byte[]{}, 37) + multiCount);
                        }
                        builder.setPrimeRit(primeRitId);
                        // Integer.valueOf throws NumberFormatException when this parameter is
                        // missing or not numeric. Only JSONException is caught here, so that
                        // exception leaves loadAd.
                        builder.setAdloadSeq(Integer.valueOf(info.getParam(StringDecoder.decode(new byte[]{}, 152))));
                        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 25) + primeRitId + StringDecryptKt.decrypt(new byte[]{}, 30) + info.getParam(StringDecoder.decode(new byte[]{}, 79)));
                        retryCount = 0;
                    } else {
                        ++retryCount;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The width parameter must parse as an integer or loadAd throws before any request is
        // made. A value of 0 falls back to the helper's maximum width, and the height is always
        // passed as 0.
        int expectAcceptedWidth = Integer.valueOf((String) info.getParams().get(StringDecoder.decode(new byte[]{}, 69)));
        if (expectAcceptedWidth == 0) {
            expectAcceptedWidth = AdWidthHelper.loadMaxWidth();
        }
        builder.setExpressViewAcceptedSize(expectAcceptedWidth, 0);

        AdSlot adSlot = builder.build();

        // A new TTAdNative is created from the application context on every load, not from an
        // activity.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication());
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 114) + code + StringDecoder.decode(new byte[]{}, 60) + message);
                // The SDK error code is passed on as a string together with the SDK message.
                info.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list, an empty list or a null first element all count as a failure with
                // an empty code, and in that case markLoaded is never called.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    info.onLoadFailed("", StringDecryptKt.decrypt(new byte[]{}, 99));
                    return;
                }
                final TTNativeExpressAd nativeExpressAd = ads.get(0);
                // The ad is marked loaded before rendering, so a later render failure still
                // reaches onLoadFailed after this point.
                info.markLoaded();
                // The extra value is copied into the info only when the SDK's media extra map
                // holds a non-empty string for that key.
                if (nativeExpressAd != null && nativeExpressAd.getMediaExtraInfo() != null &&
                        !TextUtils.isEmpty((String) nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 199)))) {
                    info.putExtra(StringDecryptKt.decrypt(new byte[]{}, 175), (String) nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 173)));
                }
                // Prime infos tag the event with a value from the ad's media extra map, and other
                // infos use their source name.
                Inspent.tjEvent(info, info.isPrime() ?
                        nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 138)) + "" : info.getSourceName() + "");

                // 存放 nativeExpressAd
                nativeAds.put(info.getId(), nativeExpressAd);
                // The NativeAd starts without a media view, which is attached only in
                // onRenderSuccess.
                final NativeAd nativeAd = new NativeAd(BannerManager.getPlugin().getApplication(), info);
                nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 156));
                LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 13));
                // The listener must be set before render() at the end of this method, or the
                // render callbacks would have no receiver.
                nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        info.onClick();
                        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 203));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        info.markShown();
                        Inspent.tjShowEvent(info);
                        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 205));
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // A render failure is reported through the same load-failure path as an
                        // SDK error. The stored entry in nativeAds is left in place.
                        info.onLoadFailed(String.valueOf(code), message);
                        LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 78) + width + StringDecoder.decode(new byte[]{}, 254) + height);
                        // 返回view的宽高
                        nativeAd.getAdInfo().getParams().put(StringDecoder.decode(new byte[]{}, 133), String.valueOf(width));
                        nativeAd.getAdInfo().getParams().put(StringDecryptKt.decrypt(new byte[]{}, 26), String.valueOf(height));

                        // The view rendered by the SDK becomes the content the NativeAd shows.
                        nativeAd.setMediaView(view);

                        // Runs when the NativeAd's container binds the ad. Prime infos report a
                        // win again here, using a price near the ecpm read from the entry stored
                        // by id. The dislike dialog is attached only when the binder supplies a
                        // main view.
                        nativeAd.setRegisterViewListener(new AdClickView.AdContainerCallback() {
                            @Override
                            public void registerAd(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams params) {
                                View adView = binder.getMainView();
                                if (info.isPrime()) {
                                    nativeAds.get(info.getId()).win((double) AdLoader.randomNearBase((Integer) nativeAds.get(info.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 185))));
                                }
                                if (adView != null) {
                                    setDislikeCallback(nativeExpressAd, (ViewGroup) adView, info);
                                }
                            }
                        });
                        // Closing the native ad drops the map entry and destroys the SDK ad, so
                        // bid onFail and releaseAd later find nothing to report.
                        info.setCloseCallback(new AdInfo.CloseCallback() {
                            @Override
                            public void nativeClose() {
                                if (nativeExpressAd != null) {
                                    nativeAds.remove(info.getId());
                                    nativeExpressAd.destroy();
                                    LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 64));
                                }
                            }
                        });

                        // Repeats the extra copy made after load, so the info also carries the
                        // value as it stands after rendering.
                        if (nativeExpressAd != null && nativeExpressAd.getMediaExtraInfo() != null &&
                                !TextUtils.isEmpty((String) nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 155)))) {
                            info.putExtra(StringDecryptKt.decrypt(new byte[]{}, 113), (String) nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 15)));
                        }

                        // On the prime path, showing waits for the bid callback. The reported ecpm
                        // comes from the ad's media extra map, and when that value is absent the
                        // load fails instead.
                        if (info.isPrime()) {
                            if (nativeExpressAd == null) {
                                info.onLoadFailed("", StringDecryptKt.decrypt(new byte[]{}, 234));
                                return;
                            }
                            // onFail reports a loss with a price randomized around the ecpm,
                            // provided the entry still exists, and always removes the entry. onWin
                            // reports a win near the ecpm and then shows the ad.
                            info.setBidCallback(new AdInfo.BidCallback() {
                                @Override
                                public void onFail() {
                                    LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 90));
                                    if (nativeAds.get(info.getId()) != null) {
                                        nativeAds.get(info.getId()).loss((double) AdLoader.randomAround((Integer) nativeAds.get(info.getId()).
                                                getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 157))), StringDecoder.decode(new byte[]{}, 72), null);
                                    }
                                    nativeAds.remove(info.getId());
                                }

                                @Override
                                public void onWin() {
                                    LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 82));
                                    nativeExpressAd.win((double) AdLoader.randomNearBase((Integer) nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 12))));
                                    info.showAd(nativeAd);
                                }
                            });
                            if (nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 75)) != null) {
                                info.reportEcpm((Integer) nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 149)));
                            } else {
                                info.onLoadFailed("", StringDecryptKt.decrypt(new byte[]{}, 91));
                            }
                        } else {
                            // Non-prime infos are shown as soon as rendering succeeds, with no bid
                            // step.
                            info.showAd(nativeAd);
                        }
                    }
                });
                // Starts rendering. The outcome arrives in onRenderSuccess or onRenderFail, which
                // are set above.
                nativeExpressAd.render();

            }
        });
    }

    /**
     * Binds the SDK dislike dialog to whatever activity AdSdkController reports as current when
     * this is called.
     */
    public final void setDislikeCallback(TTNativeExpressAd nativeExpressAd, ViewGroup adView, final AdInfo info) {
        nativeExpressAd.setDislikeCallback(AdSdkController.getInstance().getCurrentActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 110) + AdSdkController.getInstance().getCurrentActivity());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String reason, boolean isDislike) {
                // For an info whose style matches this value, onClose runs here and again at the
                // end of onSelected, so it is called twice.
                if (info.getAdStyle().equals(StringDecryptKt.decrypt(new byte[]{}, 51))) {
                    info.onClose();
                }
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 231) + info.getAdName());
                // The plugin closes the ad instance first, and the info is notified after that.
                BannerManager.getPlugin().closeAdInstance(info);
                info.onClose();
            }
        });
    }

    @Override
    public void releaseAd(AdInfo info) {
        // Only prime infos that still have a stored ad report a loss, priced randomly around their
        // ecpm. The entry is removed in every case, but the ad is not destroyed here.
        if (info.isPrime() && nativeAds.get(info.getId()) != null) {
            nativeAds.get(info.getId()).loss((double) AdLoader.randomAround((Integer) nativeAds.get(info.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 41))), StringDecryptKt.decrypt(new byte[]{}, 152), null);
        }
        nativeAds.remove(info.getId());
    }

    @Override
    public void onAdClosed(AdInfo info) {
        // Only logs and forwards the close to the info, and nativeAds is left as it is.
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 64));
        info.onClose();
    }
}
