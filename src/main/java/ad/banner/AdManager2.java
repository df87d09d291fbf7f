/*
 * Routes ad load and ad lifecycle callbacks to registered listeners, and hands the actual loading,
 * readiness checks and native-ad work to AdManager and to BannerManager's plugin. A load request
 * normalizes the tracking key and calls AdManager.loadAD. A negative result becomes a ClickRecord
 * passed to onError and then onFinished; otherwise the load listener is stored under the
 * normalized key and told onLoaded. Event listeners are stored by ad name through
 * registerListener, or by ad id through handleAdRequest and bindListener, and every lookup for an
 * AdInfo tries the id table before the name table. The three maps are plain HashMaps with no
 * locking, shared by all callers of shared().
 */
package ad.banner;

import android.text.TextUtils;

import app.crypto.text.StringDecryptKt;
import ads.nativead.view.AdClickView;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import app.sdk.core.util.singleton.Singleton;
import com.lanlano.ndgdyl.pscpixktk;
import com.lib.text.StringDecoder;

import java.util.HashMap;

/**
 * Listener tables are instance state, so registrations and later notifications only meet when both
 * go through the instance returned by shared().
 */
public class AdManager2 extends Singleton {

    /**
     * Callbacks for one load request. On a failed load with a listener, onError is followed by
     * onFinished. onClick and onFailure arrive later, through reportClick and reportFailure, once
     * the listener has been stored.
     */
    public interface AdLoadListener {
        void onLoaded();

        void onError(ClickRecord clickRecord);

        void onFinished();

        void onFailure(AdInfo info, ClickRecord record);

        void onClick(AdInfo info);
    }

    /**
     * Per-ad display callbacks, reached through findListener's id-then-name lookup.
     */
    public interface AdEventListener {
        void onLoaded(AdInfo info);

        void onError(ClickRecord clickRecord);

        void onShowFailed(AdInfo info, ClickRecord record);

        void onClosed(AdInfo info);

        void onImpression(AdInfo info);

        void onClicked(AdInfo info);
    }

    /**
     * Keyed by normalized tracking key and filled by setLoadListener and by successful loads. It
     * is read through the ad's name, so reportClick only lands when that name equals the stored
     * key.
     */
    private final HashMap<String, AdLoadListener> loadListeners = new HashMap<>();
    /**
     * Keyed by normalized tracking key through registerListener, and consulted only when the id
     * table has no entry for the ad.
     */
    private final HashMap<String, AdEventListener> listenersByName = new HashMap<>();
    /**
     * Keyed by ad id through handleAdRequest and bindListener. dismissAd removes one entry at a
     * time.
     */
    private final HashMap<Integer, AdEventListener> listenersById = new HashMap<>();

    /**
     * The id table wins whenever it contains the id, even when the value stored there is null. For
     * example, ad id 7 named "x" returns listenersById.get(7) if key 7 exists, otherwise
     * listenersByName.get("x"), which may itself be null.
     */
    private AdEventListener findListener(AdInfo info) {
        if (info != null) {
            if (listenersById.size() > 0 && listenersById.containsKey(info.getAdId())) {
                return listenersById.get(info.getAdId());
            }
            if (listenersByName.size() > 0 && !TextUtils.isEmpty(info.getAdName())) {
                return listenersByName.get(info.getAdName());
            }
        }
        return null;
    }

    public static AdManager2 shared() {
        return (AdManager2) Singleton.getInstance(AdManager2.class);
    }

    /**
     * Uses the ad name exactly as held by AdInfo, with no normalization applied.
     */
    private AdLoadListener findLoadListener(AdInfo info) {
        if (info != null && !TextUtils.isEmpty(info.getAdName())) {
            return loadListeners.get(info.getAdName());
        }
        return null;
    }

    /**
     * Only the id entry is dropped; a listener registered by name stays in place.
     */
    private void removeListenerById(AdInfo info) {
        if (info != null && listenersById.size() > 0) {
            listenersById.remove(info.getAdId());
        }
    }

    /**
     * A key that normalizes to empty is silently ignored, and a null listener can still be stored.
     */
    public void setLoadListener(String trackingKey, AdLoadListener listener) {
        String key = pscpixktk.normalizeKey(trackingKey);
        if (!TextUtils.isEmpty(key)) {
            loadListeners.put(key, listener);
        }
    }

    /**
     * The trackingKey is passed to AdManager unchanged, not normalized.
     */
    public AdInfo getReadyParam(String trackingKey) {
        return AdManager.getInstance().getReadyParam(trackingKey);
    }

    public boolean isADReady(String trackingKey) {
        return AdManager.getInstance().isADReady(trackingKey);
    }

    /**
     * Displays nothing itself. It fires onLoaded on the event listener found for info; with no
     * listener, only the first log call runs.
     */
    public void showAd(AdInfo info) {
        AdEventListener listener = findListener(info);
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 252), StringDecoder.decryptString(new byte[]{}, 50));
        if (listener != null) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 113), StringDecoder.decryptString(new byte[]{}, 52));
            listener.onLoaded(info);
        }
    }

    public AdClickView getAdResult(AdInfo info) {
        return BannerManager.getPlugin().resolveNativeAd(info);
    }

    /**
     * Validates the normalized key but gives AdManager the raw trackingKey plus the requested
     * size. The result code is then mapped to callbacks: -1 through -5 each get their own record,
     * any other negative value keeps its number, and zero or above counts as success.
     */
    public void loadAd(String trackingKey, AdLoadListener listener, int width, int height) {
        String normalizedKey = pscpixktk.normalizeKey(trackingKey);
        String msg1 = StringDecoder.decryptString(new byte[]{}, 226) + normalizedKey;
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 231), msg1);
        // An empty normalized key never reaches AdManager; the listener, if any, gets onError then
        // onFinished.
        if (TextUtils.isEmpty(normalizedKey)) {
            if (listener != null) {
                ClickRecord record = new ClickRecord(
                        StringDecryptKt.decryptString(new byte[]{}, 127),
                        StringDecoder.decryptString(new byte[]{}, 72), "", "");
                listener.onError(record);
                listener.onFinished();
            }
        } else {
            int result = AdManager.getInstance().loadAD(trackingKey, width, height);
            String msgResult = StringDecryptKt.decryptString(new byte[]{}, 26) + result;
            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 100), msgResult);
            // Only negative codes are failures, so a result of 0 takes the success branch.
            if (result < 0) {
                ClickRecord record;
                if (result == -1) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 199),
                            StringDecoder.decryptString(new byte[]{}, 246), "", "");
                } else if (result == -2) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 169),
                            StringDecryptKt.decryptString(new byte[]{}, 1), "", "");
                } else if (result == -3) {
                    record = new ClickRecord(
                            StringDecoder.decryptString(new byte[]{}, 188),
                            StringDecoder.decryptString(new byte[]{}, 105), "", "");
                } else if (result == -4) {
                    record = new ClickRecord(
                            StringDecoder.decryptString(new byte[]{}, 55),
                            StringDecryptKt.decryptString(new byte[]{}, 48), "", "");
                } else if (result == -5) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 248),
                            StringDecoder.decryptString(new byte[]{}, 88), "", "");
                } else {
                    record = new ClickRecord(result + "", "", "", "");
                }
                String msgError = StringDecryptKt.decryptString(new byte[]{}, 167) + record.toJson();
                LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 36), msgError);
                // Without a listener, a failure is only logged.
                if (listener != null) {
                    listener.onError(record);
                    listener.onFinished();
                }
            } else if (listener != null) {
                loadListeners.put(normalizedKey, listener);
                listener.onLoaded();
            }
        }
    }

    public AdClickView getAdStatus(String trackingKey) {
        return BannerManager.getPlugin().loadNativeAd(trackingKey);
    }

    /**
     * Same flow and error mapping as loadAd, but it calls the one-argument loadAD without a size.
     * A null listener is allowed, as preloadAd relies on.
     */
    public void loadAdSimple(String trackingKey, AdLoadListener listener) {
        String normalizedKey = pscpixktk.normalizeKey(trackingKey);
        String msg1 = StringDecoder.decryptString(new byte[]{}, 22) + normalizedKey;
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 22), msg1);
        if (TextUtils.isEmpty(normalizedKey)) {
            if (listener != null) {
                ClickRecord record = new ClickRecord(
                        StringDecoder.decryptString(new byte[]{}, 126),
                        StringDecryptKt.decryptString(new byte[]{}, 18), "", "");
                listener.onError(record);
                listener.onFinished();
            }
        } else {
            // The raw trackingKey goes to AdManager here as well.
            int result = AdManager.getInstance().loadAD(trackingKey);
            String msgResult = StringDecryptKt.decryptString(new byte[]{}, 234) + result;
            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 41), msgResult);
            if (result < 0) {
                ClickRecord record;
                if (result == -1) {
                    record = new ClickRecord(
                            StringDecoder.decryptString(new byte[]{}, 247),
                            StringDecoder.decryptString(new byte[]{}, 62), "", "");
                } else if (result == -2) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 4),
                            StringDecryptKt.decryptString(new byte[]{}, 70), "", "");
                } else if (result == -3) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 66),
                            StringDecryptKt.decryptString(new byte[]{}, 132), "", "");
                } else if (result == -4) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 44),
                            StringDecryptKt.decryptString(new byte[]{}, 185), "", "");
                } else if (result == -5) {
                    record = new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 16),
                            StringDecoder.decryptString(new byte[]{}, 206), "", "");
                } else {
                    record = new ClickRecord(result + "", "", "", "");
                }
                String msgError = StringDecryptKt.decryptString(new byte[]{}, 145) + record.toJson();
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 51), msgError);
                if (listener != null) {
                    listener.onError(record);
                    listener.onFinished();
                }
            } else if (listener != null) {
                loadListeners.put(normalizedKey, listener);
                listener.onLoaded();
            }
        }
    }

    /**
     * The log reports the name table's size, not the id table's. The listener receives onClicked,
     * not onClosed. Afterwards the id entry is removed, so later lookups for this ad fall back to
     * the name table.
     */
    public void dismissAd(AdInfo info) {
        String msgSize = StringDecoder.decryptString(new byte[]{}, 21) + listenersByName.size();
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 218), msgSize);
        AdEventListener listener = findListener(info);
        if (listener != null) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 71), StringDecryptKt.decryptString(new byte[]{}, 51));
            listener.onClicked(info);
            removeListenerById(info);
        }
    }

    public String decodeKey(String trackingKey) {
        return pscpixktk.decodeKey(trackingKey);
    }

    /**
     * Registers eventListener under the ad id, resolves the ad's link, stamps the raw tracking key
     * on info and passes it to the plugin's handleAdReady. An empty key or a null info produces
     * onError instead.
     */
    public void handleAdRequest(String trackingKey, AdInfo info, ActivityViewHost requestCallback, AdEventListener eventListener) {
        String key = pscpixktk.normalizeKey(trackingKey);
        String msgKey = StringDecoder.decryptString(new byte[]{}, 3) + key;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 42), msgKey);
        String msgListener = StringDecryptKt.decryptString(new byte[]{}, 185) + eventListener;
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 35), msgListener);
        if (!TextUtils.isEmpty(key)) {
            if (info == null) {
                if (eventListener != null) {
                    eventListener.onError(new ClickRecord(
                            StringDecryptKt.decryptString(new byte[]{}, 11),
                            StringDecoder.decryptString(new byte[]{}, 128), "", ""));
                }
            } else {
                if (eventListener != null) {
                    // Registered before handleAdReady runs, so any notify call made for this ad
                    // from then on finds eventListener by id.
                    listenersById.put(info.getAdId(), eventListener);
                }
                // the part of the key before the separator is the fallback link
                String targetUrl = key.substring(0, key.indexOf(StringDecryptKt.decryptString(new byte[]{}, 206)));
                // The normalized key must contain the separator. If it does not, indexOf returns
                // -1 and the substring above throws StringIndexOutOfBoundsException. A key that
                // starts with the separator yields an empty fallback link.
                String trackingMsg = StringDecryptKt.decryptString(new byte[]{}, 51) + targetUrl;
                LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 225), trackingMsg);
                // The plugin's cached ad overrides the link only when its own link is non-empty.
                // In that case one of its params is also copied onto info under another param
                // name.
                AdInfo cached = BannerManager.getPlugin().getAdById(info.getAdId());
                if (cached != null && !cached.getLink().isEmpty()) {
                    info.setLink(cached.getLink());
                    String cachedUrl = cached.getParam(StringDecoder.decryptString(new byte[]{}, 127));
                    info.setParam(StringDecoder.decryptString(new byte[]{}, 213), cachedUrl);
                }
                // This runs when neither info nor the cache supplied a link, for example with no
                // cached ad. The part of the key before the separator then becomes both the link
                // and a param. getLink must not return null here.
                if (info.getLink().isEmpty()) {
                    info.setLink(targetUrl);
                    info.setParam(StringDecoder.decryptString(new byte[]{}, 156), targetUrl);
                }
                // The raw key is stored on info, not the normalized one.
                info.setTrackingKey(trackingKey);
                BannerManager.getPlugin().handleAdReady(info, requestCallback);
            }
        } else if (eventListener != null) {
            eventListener.onError(new ClickRecord(
                    StringDecryptKt.decryptString(new byte[]{}, 38),
                    StringDecoder.decryptString(new byte[]{}, 116), "", ""));
        }
    }

    /**
     * The load listener is found by the ad's name, not by its id.
     */
    public void reportClick(AdInfo info) {
        AdLoadListener loadListener = findLoadListener(info);
        if (loadListener != null) {
            loadListener.onClick(info);
        }
    }

    public void reportFailure(AdInfo info, ClickRecord reason) {
        AdLoadListener loadListener = findLoadListener(info);
        if (loadListener != null) {
            loadListener.onFailure(info, reason);
        }
    }

    /**
     * The event listener is resolved through the id-then-name lookup.
     */
    public void notifyShowFailed(AdInfo info, ClickRecord reason) {
        AdEventListener eventListener = findListener(info);
        if (eventListener != null) {
            eventListener.onShowFailed(info, reason);
        }
    }

    /**
     * Only the plugin is told to close the ad. No listener is called; onClosed comes from
     * notifyAdCompleted.
     */
    public void notifyClose(AdInfo info) {
        if (info != null) {
            BannerManager.getPlugin().closeAdInstance(info);
        }
    }

    /**
     * The lookup uses trackingKey without normalizing it, so it matches only keys already in
     * stored form. The listener is told onFinished but stays in the map.
     */
    public void dismissListenerFor(String trackingKey) {
        AdLoadListener loadListener = loadListeners.get(trackingKey);
        if (loadListener != null) {
            loadListener.onFinished();
        }
    }

    public void notifyAdCompleted(AdInfo info) {
        AdEventListener eventListener = findListener(info);
        if (eventListener != null) {
            eventListener.onClosed(info);
        }
    }

    /**
     * A key that normalizes to empty is ignored. A later registration under the same key replaces
     * the earlier one.
     */
    public void registerListener(String trackingKey, AdEventListener listener) {
        String key = pscpixktk.normalizeKey(trackingKey);
        if (!TextUtils.isEmpty(key)) {
            listenersByName.put(key, listener);
        }
    }

    /**
     * Events are dropped while AdSdkController reports the SDK as disabled.
     */
    public void sendTrackingEvent(String eventName) {
        if (AdSdkController.getInstance().isEnabled()) {
            pscpixktk.reportEvent(eventName);
        }
    }

    /**
     * A null info is ignored; a null listener can be stored, which then hides the name-table
     * fallback for that id.
     */
    public void bindListener(AdInfo info, AdEventListener listener) {
        if (info != null) {
            listenersById.put(info.getAdId(), listener);
        }
    }

    public void notifyImpression(AdInfo info) {
        AdEventListener eventListener = findListener(info);
        if (eventListener != null) {
            eventListener.onImpression(info);
        }
    }

    /**
     * Returns false without asking pscpixktk while the SDK is disabled.
     */
    public boolean isAdCached(String adHost) {
        if (AdSdkController.getInstance().isEnabled()) {
            return pscpixktk.isCached(adHost);
        }
        return false;
    }

    /**
     * With a null listener, results are only logged and nothing is stored in loadListeners.
     */
    public void preloadAd(String adHost) {
        loadAdSimple(adHost, null);
    }
}
