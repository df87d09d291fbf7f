/*
 * Loads, shows and removes full-screen splash ads from the ad SDK for AdInfo entries supplied by
 * the surrounding ad framework. loadSplash builds an AdSlot from the screen size and the entry's
 * optional JSON config. On render success it stores the returned CSJSplashAd in splashAds under
 * the entry id and reports load or bid data. When the framework settles a bid, onAdWin reports the
 * win and calls showSplash, which inflates a fresh layout, records it in splashViews and binds the
 * ad's view and listener, while onAdLoss reports the loss and drops the ad. dismissSplash later
 * removes the layout on the main thread and destroys the entry, and the shared shown flag decides
 * whether a close is reported.
 */
package app.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.lib.strings.StringDecoder;
import com.xxz.mfztfd.R;
import com.quaneto.HeadlineAdapter;

import ad.banner.AdInfo;
import ad.banner.ActivityViewHost;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.LogUtil;
import app.util.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constructor call overwrites the static instance, so getInstance returns the most recently
 * constructed helper.
 */
public class SplashAdHelper extends SplashStub {
    public static SplashAdHelper instance;

    public FrameLayout splashContainer;
    /**
     * Entry currently on screen, replaced by showSplash; the SDK listener callbacks read it and
     * fall back to AdInfo.reportEvent with lastAdTag when it is null.
     */
    public AdInfo currentAd = null;
    public RelativeLayout splashLayout = null;
    /**
     * Set true by showSplash and false by dismissSplash, whichever entry is being dismissed.
     */
    public boolean splashActive = false;
    public String lastAdTag = "";
    /**
     * Set true by onSplashAdShow and reset to false by showSplash and after each dismissal; it
     * gates both the delayed auto-dismiss and the onClose report in dismissSplash.
     */
    public boolean shown = false;
    /**
     * The 6000 ms auto-dismiss only runs when this is false; it starts true and nothing in this
     * class changes it.
     */
    public boolean closeOnTimeout = true;
    /**
     * Layouts keyed by entry id, so dismissSplash removes the layout that belongs to the dismissed
     * entry even after currentAd has moved on.
     */
    public SparseArray<ViewGroup> splashViews = new SparseArray<>();
    /**
     * Rendered SDK ads waiting for a bid result, keyed by entry id; an entry is removed on a win,
     * on a loss or on a failed bid.
     */
    public SparseArray<CSJSplashAd> splashAds = new SparseArray();
    /**
     * Slot code of the first entry that reaches the mediaType 1 branch; later requests reuse it as
     * the prime rit.
     */
    public String primeRit;
    /**
     * Counts bidding requests held back before the prime rit is applied; it returns to 0 each time
     * the prime rit is set.
     */
    public int retryCount;

    public SplashAdHelper() {
        new SparseArray<>();
        instance = this;
    }

    /**
     * The constructor stores itself in instance, so the new object does not need to be kept here.
     */
    public static SplashAdHelper getInstance() {
        if (instance == null) {
            new SplashAdHelper();
        }
        return instance;
    }

    @Override
    public void onAdDismiss(AdInfo adInfo) {
        // dismissSplash only posts its work to the main thread, so adInfo.destroy here runs before
        // the layout is removed.
        getInstance().dismissSplash(adInfo);
        adInfo.destroy();
    }

    @Override
    public void onAdLoss(AdInfo adInfo) {
        // Only bidding entries that still have a stored ad report a loss; the price passed is
        // AdLoader.randomAround applied to an integer read from the ad's media extra info.
        if (adInfo.isBidding() && splashAds.get(adInfo.getId()) != null) {
            splashAds.get(adInfo.getId())
                    .loss((double) AdLoader.randomAround((Integer) splashAds.get(adInfo.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 207))), StringDecryptKt.decryptString(new byte[]{}, 89), null);
        }

        // Runs for every loss, bidding or not, so a lost ad can no longer be found by onAdWin.
        splashAds.remove(adInfo.getId());

    }

    @Override
    public void onAdWin(ActivityViewHost ctx, AdInfo tag) {
        // Without a host activity the entry is failed through onShowFailed instead of being shown.
        if (ctx == null || ctx.getActivity() == null) {
            LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 84));
            tag.onShowFailed("", StringDecryptKt.decryptString(new byte[]{}, 236));
        } else {
            CSJSplashAd ad = splashAds.get(tag.getId());
            // The win price is AdLoader.randomNearBase applied to an integer from the ad's media
            // extra info; non-bidding entries report no win.
            if (tag.isBidding() && ad != null) {
                ad.win((double) AdLoader.randomNearBase((Integer) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 47))));
            }

            // When no rendered ad is stored for this id, nothing is shown and no failure is
            // reported.
            if (ad != null) {
                getInstance().showSplash(ctx, ad, tag);
                // Removed after showing so that splashAds holds only ads that have not been
                // displayed.
                splashAds.remove(tag.getId());
            }
        }
    }

    /**
     * Depends on showSplash having set splashLayout and splashContainer first; if the ad or layout
     * is null it only logs the two null checks as booleans.
     */
    public final void bindSplashAd(CSJSplashAd ad) {
        if (ad == null || splashLayout == null) {
            LogUtil.logDebug(HeadlineAdapter.TAG, new StringBuilder().append(StringDecryptKt.decryptString(new byte[]{}, 33)).append(ad == null).append(splashLayout == null).toString());
        } else {
            View decorView = ad.getSplashView();
            // Clearing the container first leaves exactly one SDK splash view inside it.
            splashContainer.removeAllViews();
            splashContainer.addView(decorView);
            // 设置SplashView的交互监听器
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                    shown = true;
                    if (currentAd != null) {
                        currentAd.markShown();
                        Inspent.tjShowEvent(currentAd);
                        // Six seconds after the ad shows, the runnable dismisses whatever
                        // currentAd is at that moment, provided the splash is still marked shown
                        // and closeOnTimeout is false.
                        ThreadUtils.postToMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (shown && !closeOnTimeout) {
                                    LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 246));
                                    dismissSplash(currentAd);
                                }
                            }
                        }, 6000L);
                    } else {
                        AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 136), AdInfo.AdEventType.SHOW, lastAdTag);
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                    LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 215));
                    if (currentAd != null) {
                        currentAd.onClose();
                        // dismissSplash removes this entry's layout on the main thread and then
                        // destroys the entry.
                        dismissSplash(currentAd);
                    }
                }

                @Override
                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 108));
                    if (currentAd != null) {
                        currentAd.onClick();
                    } else {
                        AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 11), AdInfo.AdEventType.CLICK, lastAdTag);
                    }
                }
            });
        }
    }

    /**
     * Tears down any previous layout and destroys the previous currentAd before taking the new
     * entry. For example, if entry A is on screen and entry B wins, A's layout is detached and A
     * destroyed before B's layout is inflated.
     */
    public void showSplash(ActivityViewHost ctx, CSJSplashAd ad, AdInfo tag) {
        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (parent != null) {
                parent.removeView(splashLayout);
            }
            splashLayout = null;
            if (currentAd != null) {
                currentAd.destroy();
            }
        }
        splashActive = true;
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 9));
        currentAd = tag;
        shown = false;
        // Inflated with the application context and no parent; ctx.onViewEvent is what hands it to
        // the host for attachment.
        splashLayout = (RelativeLayout) View.inflate(BannerManager.getPlugin().getApplication(), R.layout.j6y, null);
        ctx.onViewEvent(splashLayout, StringDecryptKt.decryptString(new byte[]{}, 11));
        splashContainer = (FrameLayout) splashLayout.findViewById(R.id.dwe);
        splashLayout.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        // Keyed by the new entry's id so dismissSplash can find this layout later.
        splashViews.put(currentAd.getId(), splashLayout);
        bindSplashAd(ad);
    }

    /**
     * Starts an asynchronous SDK splash load for one entry; the results arrive only through the
     * listener callbacks below and are stored in splashAds.
     */
    public void loadSplash(AdInfo adInfo) {
        // Width and height are screen pixels and are passed unchanged to setImageAcceptedSize.
        IntPair wh = DeviceInfo.getDisplaySize(ActivityHelper.getActivity());
        int width = wh.getFirst();
        int height = wh.getSecond();
        DisplayUtils.pxToDp(ActivityHelper.getActivity(), height);
        DisplayUtils.pxToDp(ActivityHelper.getActivity(), width);
        // 创建开屏广告请求参数AdSlot
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setUseSurfaceView(false)
                .setMuted(true)
                // 设置开屏摇一摇开关
                .setSplashShakeButton(true)
                .build();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfo.getSlotCode())
                .setMediationAdSlot(mediationAdSlot)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);
        // The config is optional: when empty the request uses the base builder. A parse error, or
        // a missing media type key, is caught below and the request still goes out without a prime
        // rit.
        String extraConfig = adInfo.getParam(StringDecryptKt.decryptString(new byte[]{}, 180));
        if (!TextUtils.isEmpty(extraConfig)) {
            try {
                JSONObject tag = new JSONObject(extraConfig);
                int mediaType = tag.getInt(StringDecoder.decode(new byte[]{}, 92));
                int times = 0;
                try {
                    // A missing count leaves times at 0, which disables holding back the prime
                    // rit.
                    times = tag.getInt(StringDecryptKt.decryptString(new byte[]{}, 133));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only mediaType 1 changes the builder; any other value leaves it as built above.
                switch (mediaType) {
                    case 1:
                        if (primeRit == null) {
                            primeRit = adInfo.getSlotCode();

                        }
                        // Skip the prime rit until the configured number of bidding requests has passed
                        if (times != 0 && adInfo.isBidding() && (++retryCount < times)) {
                            // The counter is only incremented for bidding entries when times is
                            // non-zero. With times 3, the first two bidding requests raise
                            // retryCount to 1 and 2 and break here; the third raises it to 3,
                            // which is not below 3, so the prime rit is applied and the counter
                            // reset.
                            break;
                        } else {
                            if (adInfo.isBidding()) {

                                LogUtil.logDebug(HeadlineAdapter.TAG, adInfo.getAdName() + StringDecoder.decode(new byte[]{}, 121) + times);
                            }
                            builder.setPrimeRit(primeRit);
                            // The load sequence param must be a decimal integer; otherwise
                            // Integer.valueOf throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            builder.setAdloadSeq(Integer.valueOf(adInfo.getParam(StringDecryptKt.decryptString(new byte[]{}, 4))));
                            retryCount = 0;
                            LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 186) + primeRit +
                                    StringDecoder.decode(new byte[]{}, 138) + adInfo.getExtra(StringDecoder.decode(new byte[]{}, 221)));
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The final argument of loadSplashAd, 5000, is the load timeout in milliseconds.
        AdSlot pair = builder.build();
        // 加载开屏广告
        TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication()).loadSplashAd(pair, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 157) + adInfo.getId());
                        // 开屏广告中图视频加载完的回调
                        if (csjSplashAd == null) {
                            LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 214));
                            adInfo.onLoadFailed(StringDecryptKt.decryptString(new byte[]{}, 66), StringDecryptKt.decryptString(new byte[]{}, 46));
                        } else {
                            // Stored before any reporting so onAdWin, onAdLoss and the bid
                            // callback can find the ad by entry id.
                            splashAds.put(adInfo.getId(), csjSplashAd);
                            if (csjSplashAd != null && csjSplashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) csjSplashAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 2)))) {
                                adInfo.putExtra(StringDecryptKt.decryptString(new byte[]{}, 145), (String) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 114)));
                            }
                            adInfo.markLoaded();
                            // For bidding entries the reported value comes from the ad's media
                            // extra info; otherwise it is the entry's configured price, converted
                            // to a string in both cases.
                            Inspent.tjEvent(adInfo, (adInfo.isBidding() ? csjSplashAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 179)) : adInfo.getPrice()) + "");
                            if (adInfo.isBidding()) {
                                if (csjSplashAd == null) {
                                    adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 51));
                                } else {
                                    // onWin marks the entry loaded again. onFail reports a
                                    // randomized loss price and removes the stored ad, as onAdLoss
                                    // does.
                                    adInfo.setBidCallback(new AdInfo.BidCallback() {
                                        @Override
                                        public void onWin() {
                                            adInfo.markLoaded();
                                            LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 131) + adInfo.getId());
                                        }

                                        @Override
                                        public void onFail() {
                                            if (splashAds.get(adInfo.getId()) != null) {
                                                splashAds.get(adInfo.getId()).loss((double) AdLoader.randomAround((Integer) splashAds.get(adInfo.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 116))), StringDecryptKt.decryptString(new byte[]{}, 182), null);
                                            }
                                            splashAds.remove(adInfo.getId());
                                        }
                                    });
                                    // The eCPM is reported only when the ad provides one;
                                    // otherwise the entry is failed even though its ad stays in
                                    // splashAds.
                                    if (csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 9)) != null) {
                                        adInfo.reportEcpm((Integer) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 153)));
                                    } else {
                                        adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 155));
                                    }
                                }
                            } else {
                                adInfo.markLoaded();
                                LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 248) + adInfo.getId());
                            }

                        }

                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        // Render failure fails the entry; splashAds is untouched because only
                        // render success stores an ad.
                        adInfo.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 165));
                    }

                    // An entry counts as loaded only after render success, so a plain load success
                    // does nothing here.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        // 开屏广告加载完的回调
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        // 开屏广告加载失败的回调
                        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 75) + csjAdError.getCode() + StringDecryptKt.decryptString(new byte[]{}, 255) + csjAdError.getMsg());
                        // The SDK error code is passed as a string along with its message.
                        adInfo.onLoadFailed(String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
                    }
                },
                5000);

    }

    /**
     * All work is posted to the main thread because it detaches views, and callers include SDK
     * callbacks and the delayed runnable.
     */
    public void dismissSplash(AdInfo adInfo) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Looked up by id rather than through the splashLayout field, so dismissing an
                // older entry leaves a newer layout in place.
                ViewGroup splashLayout = splashViews.get(adInfo.getId());
                LogUtil.logDebug(HeadlineAdapter.TAG, new StringBuilder().append(StringDecryptKt.decryptString(new byte[]{}, 107)).append(splashLayout == null).toString());
                if (splashLayout != null) {
                    ViewGroup parent = (ViewGroup) splashLayout.getParent();
                    if (parent != null) {
                        parent.removeView(splashLayout);
                    }
                    splashViews.remove(adInfo.getId());
                }

                splashActive = false;
                if (adInfo != null) {
                    // A close is reported only if the ad actually reached onSplashAdShow.
                    if (shown) {
                        adInfo.onClose();
                    }
                    adInfo.destroy();
                }
                // Reset so that the next splash starts as not shown.
                shown = false;
            }
        });
    }
}
