/*
 * Loads one native feed ad per request through the ad SDK, wraps the first returned response in a
 * NativeAd, and hands it to the AdInfo either at once or after a bidding round. requestFeedAd
 * starts the load, and onNativeLoad does the rest: it records a price event, caches the response
 * by AdInfo id, builds the media (image list, video view, or shake layout around a buildPreview
 * result), and installs a callback that binds views when the ad is shown. responseCache is the
 * shared state: entries are put on load, removed on show, and passed to reportBidFailure from
 * updateCache or a lost bid. SDK failure callbacks are forwarded to AdInfo.reportFailure.
 */
package ad.express.loader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.strings.codec.StringDecoder;
import com.xxz.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.BitmapUtils;
import app.util.LogUtil;
import app.telemetry.report.AdSdkController;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;
import ad.express.loader.AdResIds;

/**
 * Subclass of BiddingHelper, whose reportBidFailure and buildBidParams it uses for bid outcomes;
 * loadAd and requestFeedAd are separate steps, and only requestFeedAd contacts the SDK.
 */
public class FeedAdLoader extends BiddingHelper {


    /**
     * Maps AdInfo id to the NativeResponse last loaded for it; a second load for the same id
     * replaces the earlier entry, because SparseArray.put overwrites.
     */
    public SparseArray<NativeResponse> responseCache;

    public FeedAdLoader() {
        responseCache = new SparseArray<>();
    }

    /**
     * 构建展示的广告view
     */
    public static View buildPreview(NativeAd ad) {
        // A media view that is already set, such as a video view, is returned as it is; an image
        // view is built only when none exists.
        View view = ad.getMediaView();
        if (view == null) {
            String url;
            List<String> list = ad.getImageUrls();
            if (list != null && !list.isEmpty()) {
                // Picks one image at random: with three URLs, nextInt(3) gives index 0, 1 or 2.
                int rand = new Random().nextInt(list.size());
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 55) + list.size() + StringDecryptKt.decrypt(new byte[]{}, 65) + rand);
                url = list.get(rand);
            } else {
                // With a null or empty image list the icon URL is used, passed on as it is.
                url = ad.getIconUrl();
            }
            // Built from the application context held by AdSdkController rather than an activity,
            // and stretched with FIT_XY to fill its bounds.
            RemoteImageView remoteImageView = new RemoteImageView(AdSdkController.getInstance().getApplication());
            remoteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view = remoteImageView;
            remoteImageView.setImageUrl(url);
        }
        return view;
    }

    @Override
    public void loadAd(AdInfo adInfo) {
        LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 63));
        adInfo.markLoading();
    }

    /**
     * Only logs and marks the AdInfo as loading; no request is made here.
     */
    @Override
    public void updateCache(AdInfo adInfo) {
        if (adInfo.isBidding()) {
            reportBidFailure(responseCache, adInfo);
        } else {
            responseCache.remove(adInfo.getId());
        }
    }

    /**
     * Starts an asynchronous feed-ad load; every result arrives through the listener below, which
     * captures adInfo and this loader's responseCache.
     */
    @Override
    public void requestFeedAd(AdInfo adInfo) {
        Context context = BannerManager.getPlugin().getApplication();
        // A new manager is created on each call, bound to the AdInfo slot code and the plugin's
        // application context.
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(context, adInfo.getSlotCode());
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();
        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Loading is marked finished before the list is checked, so a null or empty list
                // leaves the AdInfo loaded with no ad and no failure report.
                adInfo.markLoaded();
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Only the first response is used; any others are ignored.
                    NativeResponse response = list.get(0);
                    if (adInfo.isBidding()) {
                        // Bidding slots report the response's ECPM level as the price and only log
                        // when it is empty; other slots report the configured AdInfo price as a
                        // string.
                        if (TextUtils.isEmpty(response.getECPMLevel())) {
                            LogUtil.logDebugMessage(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 227));
                        } else {
                            Inspent.tjEvent(adInfo, response.getECPMLevel());
                        }
                    } else {
                        Inspent.tjEvent(adInfo, adInfo.getPrice() + "");
                    }
                    // Cached before the NativeAd is built, so updateCache, registerAd and the bid
                    // callbacks can find it by id.
                    responseCache.put(adInfo.getId(), response);
                    NativeAd nativeAd = new NativeAd(BannerManager.getPlugin().getApplication(), adInfo);
                    nativeAd.setDesc(response.getDesc());//广告描述
                    nativeAd.setTitle(response.getTitle());//广告标题
                    nativeAd.setIconUrl(response.getIconUrl());//广告Logo
                    // Asks the SDK for an 80x80 shake view; a null result means the response
                    // offers none and decides below whether the shake layout is used.
                    View shakeView = response.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
                        @Override
                        public void onDismiss() {
                            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 25));
                        }
                    });
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 215) + (shakeView == null));
                    // The ad logo comes from a bundled resource scaled to 30x30, not from the
                    // response.
                    nativeAd.setLogoBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(BannerManager.getPlugin().getApplication().getResources(), AdResIds.resId),
                            30, 30));//广告Logo
                    List<String> imgs = new ArrayList<>();
                    // A single image URL counts only when longer than five characters, so empty or
                    // very short strings are skipped.
                    if (response.getImageUrl() != null && response.getImageUrl().length() > 5) {
                        LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 174));
                        imgs.add(response.getImageUrl());
                        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 231));

                    }
                    // Multi-picture URLs take precedence: the list is cleared and refilled, and
                    // the render type is chosen by whether there is one picture or several.
                    if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                        imgs.clear();
                        for (String url : response.getMultiPicUrls()) {
                            imgs.add(url);
                        }
                        LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 76));
                        if (response.getMultiPicUrls().size() == 1) {
                            nativeAd.setRenderType(StringDecryptKt.decrypt(new byte[]{}, 11));
                        } else {
                            nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 242));
                        }
                    }
                    // imgs can be empty when neither source applies; it is passed on anyway.
                    nativeAd.addImages(imgs);

                    // A video URL adds an XNativeView as the media view and overwrites any image
                    // render type set above.
                    if (!TextUtils.isEmpty(response.getVideoUrl())) {
                        LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 99) + adInfo.getVideoMute());
                        final XNativeView videoView = new XNativeView(BannerManager.getPlugin().getApplication());
                        videoView.setNativeItem(response);
                        videoView.render();
                        // Sound is on only when getVideoMute matches this one fixed value; every
                        // other value mutes.
                        if (adInfo.getVideoMute().equals(StringDecryptKt.decrypt(new byte[]{}, 27))) {
                            videoView.setVideoMute(false);
                        } else {
                            videoView.setVideoMute(true);
                        }
                        videoView.setShowProgress(true); // 是否显示进度条
                        videoView.setProgressBarColor(Color.GRAY);// 进度条颜色
                        videoView.setProgressBackgroundColor(Color.BLACK);// 进线条背景色
                        videoView.setProgressHeightInDp(1);// 进度条高度
                        nativeAd.setMediaView(videoView);
                        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 203));
                        // Rendering again on attach and pausing on detach tie playback to whether
                        // the view is in a window, as when a list recycles it.
                        videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                videoView.render();
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                videoView.pause();
                            }
                        });
                        // Every video callback here only logs; playback state is not reported to
                        // AdInfo.
                        videoView.setNativeVideoListener(new INativeVideoListener() {
                            @Override
                            public void onCompletion() {
                                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 198));
                            }

                            @Override
                            public void onError() {
                                // 信息流广告视频播放异常中断的回调
                                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 48));
                            }

                            @Override
                            public void onPause() {
                                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 164));
                            }

                            @Override
                            public void onRenderingStart() {
                                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 54));
                            }

                            @Override
                            public void onResume() {
                                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 242));
                            }
                        });

                    }

                    // When a shake view exists it replaces the media view: buildPreview returns
                    // the video view if one was set above, otherwise a random image view, and that
                    // preview goes into the inflated layout from the current activity.
                    if (shakeView != null) {
                        View view = LayoutInflater.from(BannerManager.getPlugin().getCurrentActivity()).inflate(R.layout.feed_shake_ad, null);
                        RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.shake_container);
                        RelativeLayout imgContainer = (RelativeLayout) view.findViewById(R.id.preview_container);
                        // Sized 240x240 in pixels and centred, independent of the 80x80 requested
                        // from the SDK.
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(240, 240);
                        param.addRule(RelativeLayout.CENTER_IN_PARENT);
                        imgContainer.addView(buildPreview(nativeAd));
                        adContainer.addView(shakeView, param);
                        nativeAd.setMediaView(view);
                    }

                    // Button text depends on whether the ad leads to an app download.
                    if (response.isNeedDownloadApp()) {
                        nativeAd.setButtonText(StringDecryptKt.decrypt(new byte[]{}, 82));
                    } else {
                        nativeAd.setButtonText(StringDecoder.decode(new byte[]{}, 46));
                    }

                    // Runs when the ad is shown into an AdViewBinder: it removes the cache entry,
                    // so a later updateCache has nothing left for this id, sends the show event,
                    // reports a bid win, binds interaction and sets a close callback.
                    nativeAd.setRegisterViewListener(new AdClickView.AdContainerCallback() {
                        @Override
                        public void registerAd(AdViewBinder nativeAdView, List<View> clickableViews, FrameLayout.LayoutParams adLogoParams) {
                            View mainView = nativeAdView.getMainView();
                            responseCache.remove(adInfo.getId());
                            LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 101) + adInfo.getKey());
                            Inspent.tjShowEvent(adInfo);
                            if (adInfo.isBidding() && response != null && !TextUtils.isEmpty(response.getECPMLevel())) {
                                // The win price is randomNearBase of the parsed ECPM level; a
                                // non-numeric level makes parseInt throw NumberFormatException.
                                int rand = AdLoader.randomNearBase(Integer.parseInt(response.getECPMLevel()));
                                response.biddingSuccess(BiddingHelper.buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 155), true, rand), null);
                            }
                            // The same clickableViews list is passed both as the clickable views
                            // and as the creative views.
                            response.registerViewForInteraction(mainView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                                @Override
                                public void onADExposed() {//信息流被曝光时，触发此回调
                                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 113));
                                    // Exposure and clicks are posted to mainView so AdInfo state
                                    // changes run on the main thread through the view's queue.
                                    mainView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adInfo.markShown();
                                        }
                                    });
                                }

                                @Override
                                public void onADExposureFailed(int arg0) {//信息流曝光失败
                                }

                                @Override
                                public void onADStatusChanged() {
                                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 14));
                                }

                                @Override
                                public void onAdClick() {//信息流广告点击后触发此回调
                                    mainView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adInfo.onClick();
                                        }
                                    });
                                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 237));
                                }

                                @Override
                                public void onAdUnionClick() {
                                    // Union clicks are counted the same way as ordinary clicks.
                                    mainView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adInfo.onClick();
                                        }
                                    });
                                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 159));
                                }
                            });
                            adInfo.setCloseCallback(new AdInfo.CloseCallback() {
                                @Override
                                public void nativeClose() {
                                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 152));
                                }
                            });

                        }
                    });

                    // Without a context the ad is not shown and a failure is reported instead.
                    if (nativeAd.getContext() != null) {
                        if (adInfo.isBidding()) {
                            // For bidding, display waits for the outcome: onWin shows the ad, and
                            // onFail passes the cache to reportBidFailure.
                            adInfo.setBidCallback(new AdInfo.BidCallback() {
                                @Override
                                public void onFail() {
                                    reportBidFailure(responseCache, adInfo);
                                }

                                @Override
                                public void onWin() {
                                    adInfo.showAd(nativeAd);
                                }
                            });
                            // The ECPM level is reported as the bid price; when it is missing the
                            // bid is reported as a failure instead, e.g. a level of "120" reports
                            // 120.
                            if (response != null && !TextUtils.isEmpty(response.getECPMLevel())) {
                                int price = Integer.parseInt(response.getECPMLevel());
                                adInfo.reportEcpm(price);
                            } else {
                                adInfo.reportFailure("", StringDecoder.decode(new byte[]{}, 194));
                            }
                        } else {
                            // Non-bidding slots show as soon as the ad is built.
                            adInfo.showAd(nativeAd);
                        }
                        LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 83));
                    } else {
                        adInfo.reportFailure("", StringDecryptKt.decrypt(new byte[]{}, 238));
                        LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 90));
                    }
                }
            }

            // The numeric error code is forwarded as a string together with the message; the
            // response argument is ignored.
            @Override
            public void onNativeFail(int i, String s, NativeResponse response) {
                adInfo.reportFailure(i + "", s);
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 220) + s);
            }

            // No fill is reported through the same failure path as a load error.
            @Override
            public void onNoAd(int i, String s, NativeResponse response) {
                adInfo.reportFailure(i + "", s);
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 216) + s);
            }

            // The remaining callbacks only log; AdInfo state is not changed.
            @Override
            public void onLpClosed() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 220));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 252));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 70));
            }

        });

    }
}
