package ad.splash;

import ad.banner.AdInfo2;
import ad.banner.BannerManager;
import app.nativead.loader.core.api.AdLoader.DownloadListener;
import app.nativead.loader.core.api.AdLoader.NativeLoadListener;
import app.nativead.loader.core.api.AdLoader.NativeVideoListener;
import app.nativead.loader.core.api.LikeDataSource;
import app.nativead.loader.core.api.NativeAdData;
import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;
import ads.nativead.view.NativeAd;

import android.text.TextUtils;

import com.l.y.StringDecoder;

import java.util.List;

/**
 * 广告加载回调
 */
public class AdLoadListener implements NativeLoadListener {

    public final AdBridge bridge;
    public final AdInfo2 adInfo;
    public final LikeDataSource dataSource;

    public AdLoadListener(AdBridge bridge, AdInfo2 adInfo, LikeDataSource dataSource) {
        this.bridge = bridge;
        this.adInfo = adInfo;
        this.dataSource = dataSource;
    }

    @Override
    public void loadSuccess(List<NativeAdData> adList) {
        adInfo.markLoaded();
        if (adList.size() > 0 && adList.get(0) != null) {
            AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 169));

            final NativeAdData nativeAd = adList.get(0);

            final NativeAd adView = new NativeAd(BannerManager.getPlugin().getApplication(), adInfo);

            adView.setData(nativeAd);

            adView.setIconUrl(nativeAd.getIconUrl());

            adView.setLogoBitmap(nativeAd.getLogo());

            adView.setTitle(nativeAd.getTittle());

            adView.setDesc(nativeAd.getDesc());

            adView.setButtonText(nativeAd.getButtonDesc());

            adView.setRenderType(StringDecoder.decode(new byte[]{}, 104));

            if (nativeAd.getMediaView() != null) {
                AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 27), StringDecryptKt.decryptString(new byte[]{}, 174));
                adView.setRenderType(StringDecoder.decode(new byte[]{}, 92));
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

                adView.setMediaView(nativeAd.getMediaView());
            }

            adView.addImages(nativeAd.getImgList());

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
                        adView.getDownloadListener().onError(0, string);
                    }
                }
            });

            adView.setRegisterListener(new AdViewRegistrar(this, nativeAd));

            adInfo.setCloseCallback(new AdInfo2.CloseCallback() {
                @Override
                public void nativeClose() {
                    AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 79), StringDecryptKt.decryptString(new byte[]{}, 126) + nativeAd.getTittle());
                    if (!TextUtils.isEmpty(nativeAd.getTittle())) {
                        nativeAd.destroyAd(false);
                    }
                }
            });

            adInfo.setNativeAd(adView);

            AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 119));
        }
    }

    @Override
    public void loadFailed(String msg) {
        AppLogger.logInfoTagged(StringDecoder.decode(new byte[]{}, 104), StringDecryptKt.decryptString(new byte[]{}, 173) + msg);
    }
}
