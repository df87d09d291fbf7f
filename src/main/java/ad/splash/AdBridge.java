/*
 * Connects a host to message, banner, interstitial, interstitial video, rewarded video and native
 * icon ads. It builds ad objects from each AdInfo slot code and turns their listener callbacks
 * into AdInfo state calls: markLoaded, markShown, onClick, onClose, onShowFailed, onLoadFailed and
 * onRewarded. Loaded ads and displayed views sit in SparseArrays keyed by the AdInfo ad id, so an
 * open call relies on an earlier load with the same id having stored its object. The interstitial
 * and video open methods remove the stored object before showing it, so one load serves at most
 * one open. The rewarded flag is shared between openVideo and its show listener.
 */
package ad.splash;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsource.identity.DeviceInfo;
import com.lib.text.StringDecoder;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.xxz.mfztfd.R;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;
import app.nativead.icon.NativeIconAd;
import app.telemetry.report.AdSdkController;
import app.messaging.DensityUtils;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.AdManager;
import ad.banner.BannerManager;
import app.ads.sdk.core.nativead.LikeDataSource;
import app.ads.sdk.core.nativead.NativeAdData;
import app.ads.sdk.core.nativead.AdLoader;
import app.mediation.sdk.api.ads.dialog.LikeDialog;
import app.mediation.sdk.api.ads.interstitial.InterstitialAd;
import app.mediation.sdk.api.ads.interstitial.InterstitialVideoAd;
import app.mediation.sdk.api.ads.video.VideoAd;
import app.mediation.sdk.api.ads.banner.BannerAd;

/**
 * Keeps per-ad-id state across separate load, open and close calls. The static methods at the end
 * give other code direct access to these fields.
 */
public class AdBridge {
    /**
     * Created on the first showLikeDialog call and reused by later calls.
     */
    private LikeDialog likeDialog;

    /**
     * Interstitials waiting between loadInterstitial and openInterstitial. A failed load or an
     * open removes the entry.
     */
    private SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();       //插屏
    private SparseArray<InterstitialVideoAd> interstitialVideoAds = new SparseArray<>();  //插屏视频
    /**
     * After a load, this holds the raw view from the icon ad. openIcon replaces the entry with the
     * FrameLayout that wraps that view, and closeIcon detaches whichever view is stored.
     */
    private SparseArray<View> iconViews = new SparseArray<>();     //icon
    /**
     * Icon ad objects stored once their load succeeds. openIcon reads an entry without removing
     * it.
     */
    private SparseArray<NativeIconAd> nativeAds = new SparseArray<>();     //icon
    /**
     * Banner views handed to the host, kept so closeBanner can find and detach them.
     */
    private SparseArray<View> bannerViews = new SparseArray<>();     //banner
    /**
     * Rewarded videos are stored here as soon as loading starts. The entry is removed on load
     * failure or when the video is opened.
     */
    private SparseArray<VideoAd> videoAds = new SparseArray<>();     //视频
    private MediaView mediaView;
    /**
     * openVideo resets this to false and onVideoFinished sets it to true. The close callback reads
     * it to decide between markShown and onShowFailed.
     */
    private boolean rewarded = false;

    public void onResume() {


    }

    /**
     * Uses one AdLoader for the slot both as the source for the like data and for the ad request
     * itself. The loaded result goes to AdLoadListener, which receives this bridge, the AdInfo and
     * the same LikeDataSource.
     */
    public void loadMsg(AdInfo adInfo) {

        AdLoader adLoader = new AdLoader(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode());
        LikeDataSource likeDataSource = new LikeDataSource();
        likeDataSource.loadAd(adLoader);

        AdLoadListener adLoadListener = new AdLoadListener(this, adInfo, likeDataSource);
        adLoader.loadAd(1, adLoadListener);
    }

    /**
     * Shows nothing. Every open is logged and reported to the AdInfo as a show failure with an
     * empty first argument.
     */
    public void openMsg(AdInfo adInfo, ActivityViewHost host) {

        AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 253),
                StringDecryptKt.decrypt(new byte[]{}, 221));

        adInfo.onShowFailed("", StringDecoder.decode(new byte[]{}, 30));
    }

    /**
     * Only logs and forwards the close to the AdInfo, because openMsg never puts anything on
     * screen.
     */
    public void closeMsg(AdInfo adInfo) {

        AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 196),
                StringDecryptKt.decrypt(new byte[]{}, 226));

        adInfo.onClose();
    }

    /**
     * The dialog keeps the activity that was current when it was first created. The dismiss
     * listener is replaced on each call, so dismissing resets the LikeDataSource from the latest
     * call and clears the icon-dialog flag on AdManager.
     */
    public void showLikeDialog(NativeAdData nativeAdData, LikeDataSource likeDataSource) {
        if (likeDialog == null) {
            likeDialog = new LikeDialog(AdSdkController.getInstance().getActivity(), R.style.v_n);
        }
        likeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                likeDataSource.setLoadLike(false);
                AdManager.getInstance().setIconDialog(false);
            }
        });
        // The dialog is shown before setData fills it. The icon-dialog flag is set to true only
        // after both steps.
        likeDialog.show();
        likeDialog.setData(nativeAdData, likeDataSource.getLikeDataList(), false);
        AdManager.getInstance().setIconDialog(true);
    }

    /**
     * Fetches nothing. A banner is reported as loaded at once, and the real request happens inside
     * openBanner.
     */
    public void loadBanner(AdInfo adInfo) {


        adInfo.markLoaded();
    }

    /**
     * Fails fast without an activity. Otherwise it creates a fresh BannerAd for the slot, and the
     * load result decides between showing and failing.
     */
    public void openBanner(final AdInfo adInfo, ActivityViewHost host) {


        if (host == null || host.getActivity() == null) {
            AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 131),
                    StringDecoder.decode(new byte[]{}, 58));

            adInfo.onShowFailed("", StringDecoder.decode(new byte[]{}, 96));
            return;
        }
        BannerAd bannerAd = new BannerAd(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode());
        bannerAd.setPostionName(adInfo.getPositionName());
        bannerAd.loadAd(new BannerAd.BannerListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                // The AdInfo may have been closed while the banner was loading. In that case the
                // view is dropped, is never passed to the host, and the open is reported as a
                // failed show.
                if (adInfo.getStatus() == AdInfo.STATUS_CLOSED || adInfo.getStatus() == AdInfo.STATUS_CLOSING) {
                    adInfo.onShowFailed("", "");
                    return;
                }
                // The host attaches the view. The id and the bannerViews entry let closeBanner
                // find and remove it later.
                host.onViewEvent(bannerView, StringDecoder.decode(new byte[]{}, 178));
                adInfo.markShown();
                bannerView.setId(R.id.zj0);
                bannerViews.put(adInfo.getAdId(), bannerView);
                AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{},
                        125),
                        StringDecoder.decode(new byte[]{}, 43));
            }

            @Override
            public void onBannerShow() {
                adInfo.markShown();
                adInfo.markShown();
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 232),
                        StringDecoder.decode(new byte[]{}, 199));
            }

            @Override
            public void onBannerClose() {
                // Goes through closeBanner so the view is detached and its entry dropped, the same
                // as a close the host starts.
                closeBanner(adInfo);
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 44),
                        StringDecoder.decode(new byte[]{}, 199));
            }

            @Override
            public void onBannerClicked() {
                adInfo.onClick();
                AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 119),
                        StringDecryptKt.decrypt(new byte[]{}, 26));

            }

            @Override
            public void onBannerLoadFail(String s) {
                // Because loading happens inside openBanner, a load error reaches the AdInfo as a
                // show failure, not as a load failure.
                adInfo.onShowFailed("", s);
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 186),
                        StringDecoder.decode(new byte[]{}, 170) + s);
            }
        });
    }

    /**
     * Notifies the AdInfo first, then detaches the stored view. SparseArray.remove does nothing
     * when the id has no entry.
     */
    public void closeBanner(AdInfo adInfo) {
        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 235),
                StringDecoder.decode(new byte[]{}, 255));

        adInfo.onClose();
        DensityUtils.AdCleaner.removeView(bannerViews.get(adInfo.getAdId()));
        bannerViews.remove(adInfo.getAdId());
    }


    /**
     * The ad is stored right after its load is started. A later failure callback removes it, so
     * openInterstitial then finds nothing and reports a failure.
     */
    public void loadInterstitial(AdInfo adInfo) {
        final InterstitialAd interstitialAd = new InterstitialAd(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode());
        interstitialAd.loadAd(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 175),
                        StringDecoder.decode(new byte[]{}, 149));
                adInfo.markLoaded();
                adInfo.markLoaded();
            }

            @Override
            public void onAdLoadFail(String s) {
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 159),
                        StringDecoder.decode(new byte[]{}, 241) + s);
                adInfo.onLoadFailed("", s);
                interstitialAds.remove(adInfo.getAdId());
            }
        });
        interstitialAds.put(adInfo.getAdId(), interstitialAd);
    }

    /**
     * The stored ad is removed before the host check. A missing activity therefore discards the
     * loaded interstitial, and a new load is needed.
     */
    public void openInterstitial(final AdInfo adInfo, ActivityViewHost host) {


        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 35),
                StringDecryptKt.decrypt(new byte[]{}, 224));
        final InterstitialAd interstitialAd = interstitialAds.get(adInfo.getAdId());
        interstitialAds.remove(adInfo.getAdId());
        if (host == null || host.getActivity() == null) {
            AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 47),
                    StringDecryptKt.decrypt(new byte[]{}, 218));

            adInfo.onShowFailed("", StringDecryptKt.decrypt(new byte[]{}, 145));
            return;
        }
        // This is null when the id was never loaded, its load failed, or it was already opened
        // once.
        if (interstitialAd != null) {
            interstitialAd.setPostionName(adInfo.getPositionName());
            interstitialAd.showAd(host.getActivity(), new InterstitialAd.InterstitialAdShowListener() {
                @Override
                public void onAdShow() {
                    adInfo.markShown();
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 168),
                            StringDecoder.decode(new byte[]{},
                                    80));
                }

                @Override
                public void onAdClose() {
                    // markShown runs before onClose, so a closed interstitial counts as shown even
                    // if onAdShow never fired.
                    adInfo.markShown();
                    adInfo.onClose();
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 209),
                            StringDecoder.decode(new byte[]{}, 94));
                }

                @Override
                public void onAdClicked() {
                    adInfo.onClick();
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{},
                            236),
                            StringDecryptKt.decrypt(new byte[]{},
                                    92));
                }

                @Override
                public void onAdError() {
                    adInfo.onShowFailed("", "");
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 216),
                            StringDecryptKt.decrypt(new byte[]{}, 38));
                }
            });
        } else {
            adInfo.onShowFailed("", StringDecryptKt.decrypt(new byte[]{}, 158));
        }

    }

    /**
     * The ad is stored before loading begins, so openVideo can take it even before onAdLoaded
     * arrives.
     */
    public void loadVideo(final AdInfo adInfo) {

        VideoAd videoAd = new VideoAd(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode());
        videoAds.put(adInfo.getAdId(), videoAd);
        videoAd.loadAd(new VideoAd.VideoAdListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 56),
                        StringDecoder.decode(new byte[]{}, 232));
                adInfo.markLoaded();
            }

            @Override
            public void onAdLoadFail(String s) {
                adInfo.onLoadFailed("", s);
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 24),
                        StringDecoder.decode(new byte[]{}, 140) + s);
                videoAds.remove(adInfo.getAdId());
            }
        });
    }

    /**
     * The host is not used. The stored video is removed and shown through showAd, which takes no
     * activity argument.
     */
    public void openVideo(final AdInfo adInfo, ActivityViewHost host) {

        VideoAd videoAd = videoAds.get(adInfo.getAdId());
        videoAds.remove(adInfo.getAdId());
        // Reset on every open so a completion from an earlier video does not count for this one.
        rewarded = false;
        if (videoAd != null) {
            videoAd.setPostionName(adInfo.getPositionName());
            videoAd.showAd(new VideoAd.VideoAdShowListener() {
                @Override
                public void onAdClose() {
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 79),
                            StringDecoder.decode(new byte[]{}, 252));

                    // The outcome is settled at close time. If the video finished, it is marked
                    // shown; otherwise the AdInfo gets a show failure. onClose follows in both
                    // cases.
                    if (rewarded) {
                        adInfo.markShown();
                    } else {
                        adInfo.onShowFailed("", StringDecryptKt.decrypt(new byte[]{}, 172));
                    }
                    adInfo.onClose();
                }

                @Override
                public void onVideoShow() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 145),
                            StringDecryptKt.decrypt(new byte[]{},
                                    131));
                    adInfo.markShown();
                }

                @Override
                public void onAdClicked() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 50),
                            StringDecoder.decode(new byte[]{},
                                    166));
                    adInfo.onClick();
                }

                @Override
                public void onVideoStart() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 39),
                            StringDecoder.decode(new byte[]{}, 192));
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoFinished() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 154),
                            StringDecryptKt.decrypt(new byte[]{},
                                    102));
                    // The flag is set before onRewarded so the later onAdClose sees the
                    // completion.
                    rewarded = true;
                    adInfo.onRewarded();
                }

                @Override
                public void onVideoError() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 9),
                            StringDecoder.decode(new byte[]{}, 29));
                }
            });
        }
    }

    /**
     * Unlike the other loads, this stores the ad and its view only after a successful load. A
     * failure removes both entries for the id.
     */
    public void loadIcon(final AdInfo adInfo) {

        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 13),
                StringDecoder.decode(new byte[]{}, 155) + adInfo.getType() + StringDecoder.decode(new byte[]{}, 30) + adInfo.getAdId() + StringDecryptKt.decrypt(new byte[]{}, 49) + adInfo.getPositionName());
        final NativeIconAd iconAd = new NativeIconAd(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode());
        iconAd.loadAd(new NativeIconAd.LoadListener() {
            @Override
            public void onAdLoaded(View view) {
                adInfo.markLoaded();
                nativeAds.put(adInfo.getAdId(), iconAd);
                iconViews.put(adInfo.getAdId(), view);
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 69),
                        adInfo.getType() + StringDecoder.decode(new byte[]{}, 87) + adInfo.getAdId());
            }

            @Override
            public void onAdLoadFail(String s) {
                adInfo.onLoadFailed("", s);
                nativeAds.remove(adInfo.getAdId());
                iconViews.remove(adInfo.getAdId());
                AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 130),
                        adInfo.getType() + StringDecoder.decode(new byte[]{}, 98) + s);
            }

            @Override
            public void onAdShow() {
                adInfo.markShown();
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 231),
                        adInfo.getType() + StringDecryptKt.decrypt(new byte[]{}, 253) + adInfo.getAdId());

            }

            @Override
            public void onAdError() {
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 27),
                        adInfo.getType() + StringDecryptKt.decrypt(new byte[]{}, 154) + adInfo.getAdId());
            }

            // The like dialog opens only when the render type equals one fixed string and the data
            // type is 1. It uses the icon ad's own like data.
            @Override
            public void onAdClicked(NativeAdData nativeAdData) {
                adInfo.onClick();
                if (nativeAdData.getRenderType().equals(StringDecryptKt.decrypt(new byte[]{}, 247))
                        && nativeAdData.getType() == 1) {
                    showLikeDialog(nativeAdData, iconAd.getNativeLikeData());
                }

                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 86),
                        adInfo.getType() + StringDecryptKt.decrypt(new byte[]{}, 128) + adInfo.getAdId());

            }
        });
    }

    /**
     * Sets the position name on the stored icon ad when there is one. Then it wraps the loaded
     * view in a FrameLayout sized and offset from the AdInfo params and hands the wrapper to the
     * host.
     */
    public void openIcon(final AdInfo adInfo, ActivityViewHost host) {

        NativeIconAd iconAd = nativeAds.get(adInfo.getAdId());
        if (iconAd != null) {
            iconAd.setPostionName(adInfo.getPositionName());
        }

        AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 177),
                StringDecoder.decode(new byte[]{}, 246) + adInfo.getType() + StringDecryptKt.decrypt(new byte[]{}, 221) + adInfo.getAdId());
        if (host == null || host.getActivity() == null) {
            AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 229),
                    adInfo.getType() + StringDecoder.decode(new byte[]{}, 227));

            adInfo.onShowFailed("", StringDecryptKt.decrypt(new byte[]{}, 141));
            return;
        }

        // This is null until loadIcon succeeds for this id.
        View view = iconViews.get(adInfo.getAdId());
        if (view != null) {
            // The view's tag must be a MediaView or null, or this cast throws. When a MediaView is
            // present it is prepared and muted before display.
            MediaView mediaView = (MediaView) view.getTag();
            if (mediaView != null) {
                mediaView.prepare();
                mediaView.setVoiceOpen(false);
            }
            // -2 is WRAP_CONTENT, used when no value is configured
            String widthstr = adInfo.getParam(StringDecryptKt.decrypt(new byte[]{}, 51));
            // getParam must not return null here, because length() is called on its result. A
            // value of "320" gives a width of 320, and text that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            int width = -2;
            if (widthstr.length() > 0) {
                width = Integer.parseInt(widthstr);
            }
            String heightstr = adInfo.getParam(StringDecoder.decode(new byte[]{}, 173));
            int height = -2;
            if (heightstr.length() > 0) {
                height = Integer.parseInt(heightstr);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

            String lptopstr = adInfo.getParam(StringDecoder.decode(new byte[]{}, 136));
            // The two margin values also default to -2 when their params are empty.
            int lptop = -2;
            if (lptopstr.length() > 0) {
                lptop = Integer.parseInt(lptopstr);
            }

            String lpleftstr = adInfo.getParam(StringDecryptKt.decrypt(new byte[]{}, 197));
            int lpleft = -2;
            if (lpleftstr.length() > 0) {
                lpleft = Integer.parseInt(lpleftstr);
            }
            lp.setMargins(lptop, lpleft, -1, -1);

            AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{},
                    197),
                    StringDecoder.decode(new byte[]{}, 204) + adInfo.getType() + StringDecoder.decode(new byte[]{}, 230) + lptop + StringDecryptKt.decrypt(new byte[]{}, 116) + lpleft + StringDecoder.decode(new byte[]{}, 255) + width + StringDecryptKt.decrypt(new byte[]{}, 88) + height);
            // The wrapper is built on the application context, not on the host activity.
            FrameLayout frameLayout = new FrameLayout(BannerManager.getPlugin().getApplication());
            // An optional param picks one of two resource ids for the inner view. Any other
            // non-empty value leaves the view's id unchanged.
            String viewId = DeviceInfo.getMapValue(adInfo.getParams(), StringDecryptKt.decrypt(new byte[]{}, 121));
            if (!TextUtils.isEmpty(viewId)) {
                if (StringDecryptKt.decrypt(new byte[]{}, 120).equals(viewId)) {
                    view.setId(R.id.b8t);
                } else if (StringDecoder.decode(new byte[]{}, 75).equals(viewId)) {
                    view.setId(R.id.mif);
                }
            }
            // The wrapper replaces the raw view in iconViews, so closeIcon removes the FrameLayout
            // from the host's hierarchy and not just the inner view.
            frameLayout.addView(view, lp);
            iconViews.put(adInfo.getAdId(), frameLayout);
            host.onViewEvent(frameLayout, StringDecoder.decode(new byte[]{}, 211));
            adInfo.markShown();
            if (mediaView != null) {
                mediaView.setVoiceOpen(false);
            }
        } else {
            AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 245),
                    StringDecoder.decode(new byte[]{}, 198) + adInfo.getType() + StringDecoder.decode(new byte[]{}, 81) + adInfo.getType() + StringDecryptKt.decrypt(new byte[]{}, 241) + adInfo.getAdId());

            // A missing view means the icon was never loaded or its load failed, so the open
            // becomes a show failure.
            adInfo.onShowFailed("", adInfo.getType() + StringDecryptKt.decrypt(new byte[]{}, 169));
        }
    }

    /**
     * The nativeAds entry is left in place. onClose runs whether or not a view was stored or
     * attached.
     */
    public void closeIcon(AdInfo adInfo) {
        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 254),
                StringDecoder.decode(new byte[]{}, 213) + adInfo.getType() + StringDecoder.decode(new byte[]{}, 86) + adInfo.getAdId());
        View iconView = iconViews.get(adInfo.getAdId());
        if (iconView != null) {
            iconViews.remove(adInfo.getAdId());
            if (iconView.getParent() != null) {
                ((ViewGroup) iconView.getParent()).removeView(iconView);
            }

        }
        adInfo.onClose();
    }

    /**
     * The ad is stored before loading starts, and a load failure removes it again.
     */
    public void loadVideoInterstitial(final AdInfo adInfo) {
        final InterstitialVideoAd interstitialVideoAd = new InterstitialVideoAd(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode());
        interstitialVideoAds.put(adInfo.getAdId(), interstitialVideoAd);
        interstitialVideoAd.loadAd(new InterstitialVideoAd.InterstitialVideoAdListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 236),
                        StringDecoder.decode(new byte[]{}, 60));
                adInfo.markLoaded();
                adInfo.markLoaded();
            }

            @Override
            public void onAdLoadFail(String s) {
                AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 50),
                        StringDecryptKt.decrypt(new byte[]{}, 202) + s);
                adInfo.onLoadFailed("", s);
                interstitialVideoAds.remove(adInfo.getAdId());
            }
        });
    }

    /**
     * The stored ad is removed before the host check, so a missing activity discards it. The show
     * call takes no activity argument.
     */
    public void openVideoInterstitial(final AdInfo adInfo, ActivityViewHost host) {

        InterstitialVideoAd interstitialVideoAd = interstitialVideoAds.get(adInfo.getAdId());
        interstitialVideoAds.remove(adInfo.getAdId());
        if (interstitialVideoAd != null) {
            interstitialVideoAd.setPostionName(adInfo.getPositionName());
        }
        if (host == null || host.getActivity() == null) {
            AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{}, 8),
                    StringDecoder.decode(new byte[]{}, 122));

            adInfo.onShowFailed("", StringDecoder.decode(new byte[]{}, 218));
            return;
        }
        if (interstitialVideoAd != null) {
            interstitialVideoAd.showInterstitial(new InterstitialVideoAd.InterstitialVideoAdShowListener() {
                @Override
                public void onAdShow() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{},
                            152),
                            StringDecoder.decode(new byte[]{}, 35));
                    adInfo.markShown();
                }

                @Override
                public void onAdClose() {
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 1),
                            StringDecryptKt.decrypt(new byte[]{}, 200));
                    adInfo.markShown();
                    adInfo.onClose();
                }

                @Override
                public void onAdClicked() {
                    AppLogger.logFatalTagged(StringDecryptKt.decrypt(new byte[]{},
                            226),
                            StringDecoder.decode(new byte[]{}, 136));
                    adInfo.onClick();
                }

                // An error during display gives the AdInfo a show failure followed by a close.
                @Override
                public void onAdError() {
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 120),
                            StringDecryptKt.decrypt(new byte[]{},
                                    231));
                    adInfo.onShowFailed(StringDecoder.decode(new byte[]{},
                            88),
                            StringDecoder.decode(new byte[]{}, 218));
                    adInfo.onClose();
                }
            });
        }
    }

    /**
     * Returns the live field, so changes made by the caller affect this bridge's state directly.
     */
    public static SparseArray getInterstitialAds(AdBridge adBridge) {
        return adBridge.interstitialAds;
    }

    public static SparseArray getInterstitialVideoAds(AdBridge adBridge) {
        return adBridge.interstitialVideoAds;
    }

    public static SparseArray getIconViews(AdBridge adBridge) {
        return adBridge.iconViews;
    }

    public static SparseArray getNativeAds(AdBridge adBridge) {
        return adBridge.nativeAds;
    }

    public static SparseArray getBannerViews(AdBridge adBridge) {
        return adBridge.bannerViews;
    }

    public static SparseArray getVideoAds(AdBridge adBridge) {
        return adBridge.videoAds;
    }

    /**
     * Returns the value it was given, so the call can be used inside an expression.
     */
    public static MediaView setMediaView(AdBridge adBridge, MediaView mediaView) {
        adBridge.mediaView = mediaView;
        return mediaView;
    }

    /**
     * Sets the flag that openVideo's close callback reads, and returns the new value.
     */
    public static boolean setRewarded(AdBridge adBridge, boolean rewarded) {
        adBridge.rewarded = rewarded;
        return rewarded;
    }

    public static boolean isRewarded(AdBridge adBridge) {
        return adBridge.rewarded;
    }
}
