/*
 * Banner ads are loaded, shown and torn down through the TTAdSdk express-ad API, behind the
 * SplashStub hooks loadAd, showAd, reportLoss and removeAd. Bidding slots are preloaded in loadAd,
 * kept in expressAds by ad id, and then reported as a win and rendered in showAd or reported as a
 * loss in reportLoss. Non-bidding slots are only marked loaded in loadAd, and are then loaded and
 * rendered together by loadBannerAd when showAd runs. Both paths end in bindExpressAd, which
 * attaches the rendered view and records it in bannerViews so that removeAd can detach it later.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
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
import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;
import com.quaneto.HeadlineAdapter;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import app.messaging.DensityUtils.AdCleaner;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdView extends SplashStub {
    /**
     * Rendered banner views keyed by AdInfo ad id; filled in onRenderSuccess and read by removeAd.
     */
    public SparseArray<View> bannerViews = new SparseArray<>();
    /**
     * Loaded but not yet shown bidding ads keyed by ad id; filled by preloadBannerAd and emptied
     * by removeAd, reportLoss or a failed bid.
     */
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();

    @Override
    public void removeAd(AdInfo adInfo) {
        // The view is looked up before the map entry is removed, because after the removal the
        // lookup would find nothing to detach.
        AdCleaner.removeView(bannerViews.get(adInfo.getAdId()));
        bannerViews.remove(adInfo.getAdId());
        expressAds.remove(adInfo.getAdId());
        adInfo.destroy();
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},23));

    }

    @Override
    public void showAd(final AdInfo adInfo, final ActivityViewHost viewHost) {
        // Non-bidding slots were only marked loaded in loadAd, so the real request happens here,
        // and loadBannerAd renders as soon as it arrives.
        if (!adInfo.isBidding()) {
            loadBannerAd(adInfo, viewHost);
            return;
        }
        // A bidding ad is rendered into the host's activity, and bindExpressAd registers the
        // dislike callback on viewHost.getActivity(), so a missing host or activity ends the
        // attempt with an error.
        if (viewHost == null || viewHost.getActivity() == null) {
            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},202));
            adInfo.reportError("",StringDecoder.decryptString(new byte[]{},78));
            return;
        }
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},203));
        if (BannerManager.getPlugin().isPreviewMode()) {
            adInfo.reportError("",StringDecryptKt.decryptString(new byte[]{},14));
            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},180));
            return;
        }
        // The ad must have been stored by preloadBannerAd's load callback under the same ad id.
        TTNativeExpressAd adResponse = expressAds.get(adInfo.getAdId());
        if (adResponse != null && adInfo.isBidding()) {
            Map map = adResponse.getMediaExtraInfo();
            Integer TargetPrice= (Integer) map.get(StringDecryptKt.decryptString(new byte[]{},131));
            // The win price is not the raw value: the Integer read from the ad's media extra info
            // is passed through AdLoader.randomNearBase and sent as a double.
            adResponse.win((double) AdLoader.randomNearBase(TargetPrice));
        }
        // The win is reported before this check, so a slot closed in the meantime is still
        // notified as won but is not rendered.
        if (adInfo.getState() == AdInfo.CLOSED) {
            return;
        }
        // The interaction listener must be attached before render(), because render success is
        // what adds the view to the screen.
        bindExpressAd(adResponse, adInfo, viewHost);
        adResponse.render();
    }

    @Override
    public void reportLoss(AdInfo adInfo) {
        // A loss is reported only for a bidding slot whose ad is still stored; a price derived
        // with AdLoader.randomAround from the media extra value is sent as the winning bid.
        if (adInfo.isBidding() && expressAds.get(adInfo.getAdId()) != null) {
            double winBid = AdLoader.randomAround((Integer)expressAds.get(adInfo.getAdId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{},67)));
            expressAds.get(adInfo.getAdId()).loss(winBid,
                    StringDecryptKt.decryptString(new byte[]{},235), null);
        }
        // The entry is removed even when no loss was sent, so a later showAd for this id finds no
        // ad.
        expressAds.remove(adInfo.getAdId());
    }

    @Override
    public void loadAd(AdInfo adInfo) {
        // Bidding slots must be fetched ahead of time so their price can be reported; other slots
        // are flagged loaded without any request.
        if (adInfo.isBidding()) {
            preloadBannerAd(adInfo);
        } else {
            adInfo.markLoaded();
        }
    }

    /**
     * Counts bidding preloads between prime-rit attachments; shared across every call on this
     * instance and reset to 0 whenever the prime rit is attached.
     */
    public int primeRitIndex;
    /**
     * The first slot code seen while the config's primary flag is 1; nothing in this class clears
     * it, so later slots reuse it.
     */
    public String primeRit;

    public final void preloadBannerAd(final AdInfo adInfo) {
        Activity mActivity = AdSdkController.getInstance().getCurrentActivity();

        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},42)+ adInfo.getSlotCode());
        
        DisplayMetrics metrics = BannerManager.getPlugin().getApplication().getResources().getDisplayMetrics();
        float fContentWidth =  BannerManager.getPlugin().getApplication().getResources().getDisplayMetrics().density;
        // Read the app's context config
        SplashConfig appContextConfig = SplashConfig.getInstance();
        // An orientation of 0 selects the narrower banner width below; any other value uses the
        // full screen width.
        int isVertical = appContextConfig.getOrientation();
        
        Point outSize = new Point();
        // Needs a current activity from AdSdkController, since the screen size is read from its
        // window manager.
        mActivity.getWindowManager().getDefaultDisplay().getSize(outSize);
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},6)+ outSize.x);
        int fhigh;
        int fNewContentWidth;

        // Worked example with outSize.x = 1080: 13 * 1080 / 32 = 14040 / 32, which is 438 after
        // integer division, and fhigh = round(1080 / 6.4 / 2) = 84; otherwise the width is 1080
        // and fhigh = round(168.75) = 169.
        if (isVertical == 0) {
            fNewContentWidth = 13 * outSize.x / 32;
            fhigh = Math.round(outSize.x / 6.4F / 2.0F);
            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},76));
        } else {
            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},220));
            fNewContentWidth = outSize.x;
            fhigh = Math.round(fNewContentWidth / 6.4F);
        }
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},147)+ fNewContentWidth);
        // The pixel width is divided by the density, so with 438 px at density 2.75 this gives
        // 159, the dp-scale width the template size expects.
        int contentWidth = dpToPx(fNewContentWidth);
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},146)+ contentWidth);
        // The height is fixed at 55 whatever the width, and PRELOAD marks the request as a
        // preload.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfo.getSlotCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(contentWidth, 55)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD);//标注此次广告请求为预加载

        // The parameter is optional JSON; when it is empty or missing, no prime-rit settings are
        // added to the slot.
        String configRIT = adInfo.getParam(StringDecoder.decryptString(new byte[]{},140));

        if (!TextUtils.isEmpty(configRIT)) {

            JSONObject jo = null;
            try {
                jo = new JSONObject(configRIT);
                // A missing primary-index key throws, and the outer catch then skips the whole
                // prime-rit block.
                int priIdx = jo.getInt(StringDecoder.decryptString(new byte[]{},205));
                int lastIdx;

                try {
                    // A missing last-index key falls back to 0, which makes every call with the
                    // primary flag attach the prime rit.
                    lastIdx = jo.getInt(StringDecryptKt.decryptString(new byte[]{},17));
                } catch (JSONException e) {
                    e.printStackTrace();
                    lastIdx = 0;
                }

                if (priIdx == 1) {
                    if (primeRit == null) {
                        primeRit = adInfo.getSlotCode();
                    }
                    // Short-circuit order matters: the counter is incremented only for bidding
                    // slots with lastIdx above 0. With lastIdx = 3, the first two bidding calls
                    // leave it at 1 and 2, and the third reaches 3, attaches the prime rit and
                    // resets it to 0.
                    if ((lastIdx == 0) || (!adInfo.isBidding() || (++primeRitIndex >= lastIdx))) {
                        if(adInfo.isBidding()) {
                            LogUtil.logDebug(HeadlineAdapter.TAG,adInfo.getAdName()+ StringDecryptKt.decryptString(new byte[]{},93)+ lastIdx);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load-sequence parameter is parsed as an integer and goes into the
                        // slot along with the prime rit.
                        int AdloadSeq=Integer.valueOf(adInfo.getParam(StringDecryptKt.decryptString(new byte[]{},198)));
                        builder.setAdloadSeq(AdloadSeq);
                        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},16)+ primeRit
                                          +StringDecryptKt.decryptString(new byte[]{},234)
                                          + adInfo.getParam(StringDecoder.decryptString(new byte[]{},9)));
                        primeRitIndex = 0;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        AdSlot adSlot = builder.build();
        // The ad native object is created from the plugin's Application context, not the activity,
        // and the result arrives on the listener below.
        TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},30)+i+ StringDecryptKt.decryptString(new byte[]{},185)+s);
                // Preload failures go to onLoadFailed, whereas loadBannerAd reports its failures
                // with reportError.
                adInfo.onLoadFailed(String.valueOf(i), s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // The slot is flagged loaded before the list is inspected; later checks may still
                // report a load failure.
                adInfo.markLoaded();
                TTNativeExpressAd nativeExpressAd = list.get(0);
                // For bidding ads the slot id comes from the ad's media extra info, turned into a
                // string by concatenation, so a missing value becomes the text "null".
                String slotId = adInfo.isBidding() ? nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{},71))+"" : adInfo.getSlotCode()+"";
                Inspent.tjEvent(adInfo,slotId);
                // An extra is copied onto the AdInfo only when the media extra info holds a
                // non-empty string under the checked key.
                if (nativeExpressAd != null && nativeExpressAd.getMediaExtraInfo() != null
                         && !TextUtils.isEmpty((String) nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{},180)))) {
                    adInfo.putExtra(StringDecryptKt.decryptString(new byte[]{},122),
                                (String) nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{},220)));
                }
                if (list == null || list.size() == 0) {
                    adInfo.onLoadFailed("",StringDecryptKt.decryptString(new byte[]{},246));
                    return;
                }
                final TTNativeExpressAd ad = list.get(0);
                // The ad is stored before the price check, so a load failure further down still
                // leaves it in expressAds until reportLoss or removeAd clears it.
                expressAds.put(adInfo.getAdId(), ad);
                // The bid outcome arrives later: a win only re-marks the slot loaded and leaves
                // the stored ad for showAd, while a failure sends a randomized loss price and
                // drops the stored ad.
                adInfo.setBidCallback(new AdInfo.BidCallback() {
                    @Override
                    public void onWin() {
                        LogUtil.logDebugTrace(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},194));
                        adInfo.markLoaded();
                    }
                    
                    @Override
                    public void onFail() {
                        LogUtil.logDebugTrace(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},218));
                        ad.loss((double) AdLoader.randomAround((Integer) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{},76))), 
                                StringDecoder.decryptString(new byte[]{},143), null);
                        expressAds.remove(adInfo.getAdId());
                    }
                });

                // Without a price in the media extra info, the slot cannot take part in bidding
                // and is reported as failed.
                if (ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{},230))==null){
                    adInfo.onLoadFailed("",StringDecoder.decryptString(new byte[]{},53));
                    return;
                }
                Integer TargetPrice= (Integer) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{},26));
                // The price is reported as eCPM so the bid can be ranked, and the load is counted
                // a second time with the plain slot code.
                adInfo.reportEcpm(TargetPrice);
                Inspent.tjEvent(adInfo,""+adInfo.getSlotCode());
                
            }
        });
    }

    /**
     * Loads and shows in one step, with the same size rules as preloadBannerAd but without preload
     * type or prime-rit settings.
     */
    public void loadBannerAd(final AdInfo adInfo, final ActivityViewHost viewHost) {
        Activity mActivity = AdSdkController.getInstance().getCurrentActivity();

        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},163)+ adInfo.getSlotCode());

        DisplayMetrics metrics = BannerManager.getPlugin().getApplication().getResources().getDisplayMetrics();
        float fContentWidth =  BannerManager.getPlugin().getApplication().getResources().getDisplayMetrics().density;
        // Read the app's context config
        SplashConfig appContextConfig = SplashConfig.getInstance();
        int isVertical = appContextConfig.getOrientation();

        Point outSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(outSize);
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},137)+ outSize.x);
        int fhigh;
        int fNewContentWidth;

        if (isVertical == 0) {
            fNewContentWidth = 13 * outSize.x / 32;
            fhigh = Math.round(outSize.x / 6.4F / 2.0F);
            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},115));
        } else {
            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},174));
            fNewContentWidth = outSize.x;
            fhigh = Math.round(fNewContentWidth / 6.4F);
        }
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},169)+ fNewContentWidth);
        int contentWidth = dpToPx(fNewContentWidth);
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},160)+ contentWidth);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.getSlotCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(contentWidth, 55)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100)
                .build();

        TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},3)+i+ StringDecoder.decryptString(new byte[]{},140)+s);
                adInfo.reportError(String.valueOf(i), s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Unlike the preload path, the ad is never kept in expressAds; it is bound and
                // rendered right away if the host is still usable.
                adInfo.markLoaded();
                final TTNativeExpressAd nativeExpressAd = list.get(0);
                if (nativeExpressAd != null && nativeExpressAd.getMediaExtraInfo() != null
                        && !TextUtils.isEmpty((String) nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{},88)))) {
                    adInfo.putExtra(StringDecoder.decryptString(new byte[]{},244),
                            (String) nativeExpressAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{},130)));
                }
                String slotId = adInfo.isBidding() ? nativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{},65))+"" : adInfo.getSlotCode()+"";
                Inspent.tjEvent(adInfo,slotId);
                // The host is checked only after loading, because the request itself does not need
                // it.
                if (viewHost == null || viewHost.getActivity() == null) {
                    LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},237));
                    adInfo.reportError("",StringDecryptKt.decryptString(new byte[]{},236));
                    return;
                }
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},152));
                if (BannerManager.getPlugin().isPreviewMode()) {
                    adInfo.reportError("",StringDecryptKt.decryptString(new byte[]{},255));
                    LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},142));
                    return;
                }
                // A slot closed while the request was in flight is silently dropped, with no error
                // reported.
                if (adInfo.getState() == AdInfo.CLOSED) {
                    return;
                }
                
                bindExpressAd(nativeExpressAd, adInfo, viewHost);
                nativeExpressAd.render();
                
            }
        });
    }

    /**
     * Divides a pixel count by the current activity's density and rounds half up by adding 0.5
     * before truncation; for example 1080 at density 3 gives 360.
     */
    public static int dpToPx(float dp) {
        // Needs a current activity; the density comes from its resources.
        Activity mActivity= AdSdkController.getInstance().getCurrentActivity();
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dp / scale + 0.5f);
    }

    public final void bindExpressAd(final TTNativeExpressAd ad, final AdInfo adInfo, final ActivityViewHost viewHost) {
        // Click, show and render events are forwarded to the AdInfo; the view is placed on screen
        // only when rendering succeeds.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},22)+ type);
                adInfo.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},13)+ type);
                // markShown is also called after the view is attached in onRenderSuccess, so a
                // slot may be flagged shown from both places.
                adInfo.markShown();
                Inspent.tjShowEvent(adInfo);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},71)+code+StringDecryptKt.decryptString(new byte[]{},199)+msg);
                adInfo.reportError(String.valueOf(code), msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},48)+width+StringDecoder.decryptString(new byte[]{},195)+height);
                // Closing and preview mode are checked again here because rendering finishes
                // asynchronously, after showAd's checks.
                if (adInfo.getState() == AdInfo.CLOSED) {
                    return;
                }
                Activity mActivity = AdSdkController.getInstance().getCurrentActivity();
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},113)+ mActivity.toString()+StringDecryptKt.decryptString(new byte[]{},17)+ mActivity.getClass().getName());
                if (BannerManager.getPlugin().isPreviewMode()) {
                    adInfo.reportError("",StringDecoder.decryptString(new byte[]{},137));
                    LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},232));
                    return;
                }

                // Wrap-content size with gravity centered at the bottom edge; the params are used
                // for the landscape container and for addContentView, but not for the view handed
                // straight to the host.
                ViewGroup.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) adLayoutParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                // The fixed id tags the banner view inside whatever layout receives it.
                view.setId(R.id.zj0);
                FrameLayout viewContainer = new FrameLayout(AdSdkController.getInstance().getCurrentActivity());
                if (viewHost != null) {
                    SplashConfig appContextConfig = SplashConfig.getInstance();
                    int isVertical = appContextConfig.getOrientation();
                    // With orientation 0 the view is wrapped in a FrameLayout so the bottom-center
                    // gravity applies, and the host gets the container; otherwise the host gets
                    // the bare view.
                    if(isVertical ==0) {
                        viewContainer.addView(view,adLayoutParams);
                        viewHost.onViewEvent(viewContainer, StringDecryptKt.decryptString(new byte[]{},240));
                    }else{
                        viewHost.onViewEvent(view,StringDecoder.decryptString(new byte[]{},100));
                    }
                } else {
                    // Without a host, the view is added straight onto the current activity's
                    // content.
                    AdSdkController.getInstance().getCurrentActivity().addContentView(view, adLayoutParams);
                }
                adInfo.markShown();
                // Recording the view is what lets removeAd detach it later; a removeAd that runs
                // before this point finds no view.
                bannerViews.put(adInfo.getAdId(), view);
            }
        });
        // viewHost.getActivity() is dereferenced without a null check; both callers check the host
        // and its activity before calling in.
        ad.setDislikeCallback(viewHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason tears the banner down completely through removeAd,
                // which also destroys the AdInfo.
                AdView.this.removeAd(adInfo);
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{},109)+ value);
            }

            @Override
            public void onCancel() {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decryptString(new byte[]{},26));
            }

            @Override
            public void onShow() {

            }
        });
    }
}
