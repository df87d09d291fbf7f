/*
 * Loads, caches and shows reward video ads through the RewardVideoAD SDK, keeping one SDK object
 * per AdInfo under its ad id. queueAd either starts a load or parks the request in pendingAds
 * while a held SDK object already matches the same slot code. loadAd builds the SDK object with a
 * listener that moves the AdInfo through loaded, bidding, shown, rewarded and closed states.
 * showAd takes the object out of loadedAds, reports the win and plays it, setting currentAd so
 * later show-time callbacks reach that unit. A close, or a load error, pulls one parked request
 * back through queueAd.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.adsource.identity.DeviceInfo;
import com.lib.text.StringDecoder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends BaseLoader {
    /**
     * SDK objects keyed by AdInfo ad id; an entry is added just before loadAD and removed when it
     * is shown or when a load error arrives.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Requests parked by queueAd, keyed by ad id; at most one is resumed per close or load error.
     */
    private final SparseArray<AdInfo> pendingAds = new SparseArray<>();
    /**
     * The unit last passed to showAd; click, expose, reward and close callbacks from any listener
     * act on it, not on the unit that was loaded.
     */
    public AdInfo currentAd;
    /**
     * Cleared by showAd and set by onReward, onVideoComplete or a matching error message;
     * onADClose reads it to decide whether the view counts as failed.
     */
    private boolean rewarded = false;

    // Returns the value of the first String field declared on the ad object, read via reflection.
    private String extractAdId(RewardVideoAD ad) {
        try {
            Field[] fields = ad.getClass().getDeclaredFields();
            for (Field field : fields) {
                Field rewardField = ad.getClass().getDeclaredField(field.getName());
                rewardField.setAccessible(true);
                Object object = rewardField.get(ad);
                // Null fields fail the instanceof test and are skipped, so the first non-null
                // String value is returned; queueAd compares it with a slot code.
                if (object instanceof String) {
                    return (String) object;
                }
            }
        } catch (NoSuchFieldException e) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 58) + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 82), StringDecryptKt.decryptString(new byte[]{}, 173) + e.getMessage());
        }
        return null;
    }


    @Override
    public void cacheAd(AdInfo adInfo) {
        // Hands the whole loaded map and this unit to the base class's reportLoss.
        reportLoss(loadedAds, adInfo);
    }

    private void loadAd(AdInfo adInfo) {
        if (adInfo != null)
            adInfo.markLoading();
        // The listener captures this adInfo for load and cache callbacks, while show-time
        // callbacks use currentAd instead.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode(), new RewardVideoADListener() {
            @Override
            public void onADClick() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 58));
                if (currentAd != null)
                    currentAd.onClick();
            }

            @Override
            public void onADShow() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 127) + adInfo.getAdId());
            }

            @Override
            public void onADExpose() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 61), StringDecryptKt.decryptString(new byte[]{}, 93) + currentAd.getAdId());
                if (currentAd != null) {
                    // Marks the shown unit and flushes its queued reports once the ad is exposed.
                    currentAd.markShown();
                    ReportQueue.flushReports(currentAd);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 169) + map.toString() + StringDecoder.decode(new byte[]{}, 145) + currentAd.getAdId());
                if (currentAd != null)
                    currentAd.onRewarded();
            }

            @Override
            public void onADClose() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 172), StringDecryptKt.decryptString(new byte[]{}, 218) + currentAd.getAdId() + StringDecryptKt.decryptString(new byte[]{}, 47) + rewarded);
                // A close with no reward, completion or matching error reports the shown unit as
                // failed with an empty code and shows a short toast, before onClose runs either
                // way.
                if (!rewarded) {
                    if (currentAd != null)
                        currentAd.onLoadFailed("", StringDecoder.decode(new byte[]{}, 128));
                    Toast.makeText(BannerManager.getPlugin().getApplication(), StringDecryptKt.decryptString(new byte[]{}, 15), Toast.LENGTH_SHORT).show();
                }
                if (currentAd != null)
                    currentAd.onClose();
                // SparseArray keeps keys sorted, so valueAt(0) is the parked request with the
                // smallest ad id; it is removed before queueAd so a re-park does not leave a stale
                // entry.
                if (pendingAds.size() > 0) {
                    AdInfo pendingAdInfo = pendingAds.valueAt(0);
                    pendingAds.remove(pendingAdInfo.getAdId());
                    queueAd(pendingAdInfo);
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 166), StringDecryptKt.decryptString(new byte[]{}, 117) + adInfo.getAdId());
                RewardVideoAD ad = loadedAds.get(adInfo.getAdId());
                // A bidding unit only bids if its SDK object is still held; a price of -1 from
                // getECPM is reported as an error, any other value goes to reportEcpm, and the
                // callback then marks the unit loaded on a win or reports a loss on a failure.
                if (adInfo.isBidding()) {
                    if (ad == null) {
                        adInfo.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 186));
                    } else {
                        adInfo.setBidCallback(new AdInfo.BidCallback() {
                            @Override
                            public void onWin() {
                                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 229));
                                adInfo.markLoaded();
                            }

                            @Override
                            public void onFail() {
                                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 27), StringDecryptKt.decryptString(new byte[]{}, 70));
                                reportLoss(loadedAds, adInfo);
                            }
                        });
                        if (ad.getECPM() != -1) {
                            adInfo.reportEcpm(ad.getECPM());
                        } else {
                            adInfo.notifyError("", StringDecoder.decode(new byte[]{}, 199));
                        }
                    }
                } else {
                    // A non-bidding unit is marked loaded here as well as in onADLoad, so
                    // markLoaded can run twice for one load.
                    adInfo.markLoaded();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 142) + currentAd.getAdId());
                rewarded = true;
            }

            @Override
            public void onADLoad() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 24) + adInfo.getAdId());
                RewardVideoAD rewardVideoAD = loadedAds.get(adInfo.getAdId());
                if (rewardVideoAD != null) {
                    // One extra-info string is copied into the unit's extras only when the extra
                    // map exists and the value is non-empty.
                    if (rewardVideoAD.getExtraInfo() != null && !TextUtils.isEmpty((String) rewardVideoAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 10)))) {
                        adInfo.putExtra(StringDecoder.decode(new byte[]{}, 22), (String) rewardVideoAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 122)));
                    }
                }
                adInfo.markLoaded();
                if (rewardVideoAD != null) {
                    String apkInfoUrl = rewardVideoAD.getApkInfoUrl();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 35) + apkInfoUrl);
                    // The recorded price is the SDK's eCPM for bidding units and the configured
                    // price otherwise, both turned into strings.
                    if (adInfo.isBidding()) {
                        ReportQueue.recordReport(adInfo, apkInfoUrl, "" + rewardVideoAD.getECPM());
                    } else {
                        ReportQueue.recordReport(adInfo, apkInfoUrl, "" + adInfo.getPrice());
                    }
                } else {
                    // With no held SDK object the unit is still marked loaded first and then gets
                    // this error.
                    adInfo.notifyError("", StringDecoder.decode(new byte[]{}, 190));
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 13) + adError.getErrorMsg());
                // For example, code 4014 while loading, or any code while the unit is bidding or
                // opening, skips the load-failure branch and is checked against the message text
                // instead.
                if (adError.getErrorCode() != 4015 && adError.getErrorCode() != 4014
                        && adInfo.getState() != AdInfo.STATE_BIDDING && adInfo.getState() != AdInfo.STATE_OPENING) {  // the show-time errors go to the shown unit below
                    adInfo.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    // Only this branch drops the SDK object and resumes a parked request, so an
                    // error passed to currentAd leaves loadedAds unchanged.
                    loadedAds.remove(adInfo.getAdId());
                    if (pendingAds.size() > 0) {
                        AdInfo pendingAdInfo = pendingAds.valueAt(0);
                        pendingAds.remove(pendingAdInfo.getAdId());
                        queueAd(pendingAdInfo);
                    }
                } else if (adError.getErrorMsg().contains(StringDecryptKt.decryptString(new byte[]{}, 20))) {
                    rewarded = true;
                } else {
                    if (currentAd != null)
                        currentAd.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });
        // Price and request id are sent as custom data; a JSON failure is only printed and the
        // partly filled object is still used.
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringDecryptKt.decryptString(new byte[]{}, 26), adInfo.getPrice());
            extraInfo.put(StringDecryptKt.decryptString(new byte[]{}, 82), adInfo.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Catching Throwable means Errors as well as exceptions from the verification setup
            // are logged and the load still goes ahead.
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getCachedDeviceId())
                    .setCustomData(extraInfo.toString())
                    .build());
        } catch (Throwable e) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 192));
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 155) + adInfo.getAdId());
        // Stored before loadAD so that callbacks fired during loading can find the object by ad
        // id.
        loadedAds.put(adInfo.getAdId(), rewardVideoAD);
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAd(AdInfo adInfo, ActivityViewHost adLayout) {
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 151), StringDecryptKt.decryptString(new byte[]{}, 208) + adInfo.getAdId());
        // Resetting per show keeps a reward from an earlier view from counting for this one.
        rewarded = false;
        currentAd = adInfo;
        RewardVideoAD rewardVideoAD = loadedAds.get(adInfo.getAdId());
        // All four conditions must hold; otherwise the branches below check them in the same order
        // and report the first one that fails.
        if (rewardVideoAD != null && !rewardVideoAD.hasShown() && adLayout != null && adLayout.getActivity() != null) {
            reportWin(loadedAds, adInfo);
            // Removing before showAD stops the same object from being shown twice and stops later
            // queueAd calls from treating its slot code as busy.
            loadedAds.remove(currentAd.getAdId());
            rewardVideoAD.showAD(adLayout.getActivity());
        } else {
            String message = "";
            if (rewardVideoAD == null) {
                message = StringDecryptKt.decryptString(new byte[]{}, 79);
            } else if (rewardVideoAD.hasShown()) {
                message = StringDecoder.decode(new byte[]{}, 191);
            } else if (adLayout == null) {
                message = StringDecoder.decode(new byte[]{}, 25);
            } else if (adLayout.getActivity() == null) {
                message = StringDecoder.decode(new byte[]{}, 236);
            } else {
                message = StringDecoder.decode(new byte[]{}, 170);
            }
            // Show failures are reported with an empty code and the chosen message.
            adInfo.onLoadFailed("", message);
        }
    }

    @Override
    public void queueAd(AdInfo adInfo) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 104) + adInfo.getAdId());
        int loradingCount = 0;
        // With nothing held, the request loads at once without any slot check.
        if (loadedAds.size() >= 1) {
            for (int i = 0; i < loadedAds.size(); i++) {
                RewardVideoAD rewardVideoAD = loadedAds.valueAt(i);
                // Each held object whose first String field equals the slot code counts; with two
                // matches the counter reaches 2 but the request is stored once, since both puts
                // use the same key.
                if (adInfo.getSlotCode().equals(extractAdId(rewardVideoAD))) {
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 225));
                    loradingCount++;
                    pendingAds.put(adInfo.getAdId(), adInfo);
                }
            }
            // The load starts only when no held object matches; a parked request waits for a close
            // or load error to resume it.
            if (loradingCount == 0) {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 181));
                loadAd(adInfo);
            }
        } else {
            loadAd(adInfo);
        }
    }
}
