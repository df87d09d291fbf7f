/*
 * Holds a remote ad configuration as a shared singleton, filled first from a JSON string kept in
 * KvStore and later from a network reply, and builds share links from it. load() returns the
 * instance and parses the stored copy once, while fetch() requests a fresh copy through
 * TelemetryReporter, stores a non-empty reply and parses it again. Getters expose the parsed
 * values, and several of them prefer a non-empty SplashConfig value over the local one.
 * showInterstitial, showBanner and showFullscreen assemble URLs from these values and DeviceInfo
 * data, then hand them to ActionDispatcher.sharer when one is set.
 */
package app.ads.config;

import android.app.Activity;
import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.telemetry.report.TelemetryReporter;
import app.remote.config2.SplashConfig;
import app.util.KvStore;
import app.util.LogUtil;
import app.sdk.core.base.action.ActionDispatcher;
import sdk.listener.Sharer;
import app.sdk.core.util.singleton.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig extends Singleton {
    /**
     * Sentinel for a value not yet known: resultCode, adState and timeoutSeconds start at it, and
     * fetch and getAdState test against it.
     */
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_LIMIT = 6;

    /**
     * The last JSON object parsed, or null until a non-empty string parses; hasConfig,
     * getConfigValue, getRawJson and getNestedConfigValue check it.
     */
    private JSONObject configJson;
    private int resultCode = NO_VALUE;
    private String channelName = "";
    private String defaultLink = StringDecryptKt.decryptString(new byte[]{}, 12);
    private String defaultIcon = StringDecryptKt.decryptString(new byte[]{}, 35);
    /**
     * Set when the config supplies a link or an icon. While it is false, showInterstitial and
     * showFullscreen pass a non-empty linkServer to the sharer.
     */
    private boolean hasRemoteUrl = false;
    private int adState = NO_VALUE;
    private String adMessage = "";
    /**
     * True once cacheConfig has stored a non-empty reply. After that, fetchOnce skips the stored
     * copy and fetch sends no further request.
     */
    private boolean fetched = false;
    /**
     * This is never reset, so fetchOnce parses the stored copy at most once per instance.
     */
    private boolean requesting = false;
    private int timeoutSeconds = NO_VALUE;
    private int displayMode = 1;

    // Loads the cached config once, unless a fresh one has already been received.
    private void fetchOnce() {
        if (!fetched) {
            if (!requesting) {
                requesting = true;
                parseConfig(KvStore.getString(StringDecoder.decode(new byte[]{}, 108), ""));
            }
        }
    }

    /**
     * Empty content is ignored entirely and fetched stays false, so a later fetch requests again.
     * Otherwise the text is persisted before it is parsed, so the stored copy exists even if
     * parsing fails.
     */
    private void cacheConfig(String configContent) {
        if (!TextUtils.isEmpty(configContent)) {
            fetched = true;
            KvStore.getStore().putString(StringDecryptKt.decryptString(new byte[]{}, 126), configContent);
            parseConfig(configContent);
        }
    }

    /**
     * Returns the shared instance; the first call also parses whatever copy KvStore holds.
     */
    public static RemoteConfig load() {
        RemoteConfig config = (RemoteConfig) Singleton.getInstance(RemoteConfig.class);
        config.fetchOnce();
        return config;
    }

    /**
     * These static accessors let the anonymous callback in fetch read and store state on the outer
     * instance.
     */
    public static int readResultCode(RemoteConfig config) {
        return config.resultCode;
    }

    public static void saveConfig(RemoteConfig config, String content) {
        config.cacheConfig(content);
    }

    /**
     * Each key is applied only if present, so absent keys keep their earlier values. The first
     * JSONException or NumberFormatException stops parsing, leaving configJson already replaced
     * and every later field unchanged.
     */
    private void parseConfig(String jsonContent) {
        String msg = StringDecryptKt.decryptString(new byte[]{}, 163) + jsonContent;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 5), msg);

        if (!TextUtils.isEmpty(jsonContent)) {
            try {
                JSONObject json = new JSONObject(jsonContent);
                configJson = json;

                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 154))) {
                    defaultLink = json.getString(StringDecoder.decode(new byte[]{}, 213));
                    hasRemoteUrl = true;
                }

                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 67))) {
                    defaultIcon = json.getString(StringDecryptKt.decryptString(new byte[]{}, 189));
                    hasRemoteUrl = true;
                }

                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 215))) {
                    // The code arrives as a string and is converted to an int. A non-numeric value
                    // throws NumberFormatException, which is caught below.
                    resultCode = Integer.parseInt(json.getString(StringDecoder.decode(new byte[]{}, 56)));
                }

                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 38))) {
                    channelName = json.getString(StringDecryptKt.decryptString(new byte[]{}, 235));
                }

                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 204))) {
                    displayMode = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 24));
                }

                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 194))) {
                    timeoutSeconds = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 73));
                }

                // Every parse that reaches this point resets adState and adMessage, so a missing
                // key now yields 0 and an empty message. getAdState's SplashConfig fallback
                // therefore applies only while no parse has got this far.
                adState = 0;
                adMessage = "";
                if (json.has(StringDecoder.decode(new byte[]{}, 142))) {
                    adState = json.getInt(StringDecoder.decode(new byte[]{}, 141));
                }
                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 44))) {
                    adMessage = json.getString(StringDecryptKt.decryptString(new byte[]{}, 220));
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void showInterstitial(Activity activity, int proId) {
        String linkServer;

        // linkServer is non-empty when no remote link or icon was configured or DeviceInfo reports
        // network type 0, and empty otherwise.
        if (!hasRemoteUrl || DeviceInfo.getNetworkType() == 0) {
            linkServer = StringDecoder.decode(new byte[]{}, 36);
        } else {
            linkServer = "";
        }

        // The link joins getLinkUrl, proId, the app name, proId again and the channel, each behind
        // its own fixed separator. For example, proId 7 fills both proId slots with 7.
        String fanUrl = getLinkUrl()
                + StringDecryptKt.decryptString(new byte[]{}, 237)
                + proId +
                StringDecoder.decode(new byte[]{}, 17)
                + DeviceInfo.getAppName() +
                StringDecoder.decode(new byte[]{}, 4)
                + proId +
                StringDecryptKt.decryptString(new byte[]{}, 132)
                + DeviceInfo.getChannel();

        String afId = SplashConfig.getInstance().getAttributionId();
        // The attribution id is appended only when SplashConfig returns a non-empty one.
        if (!TextUtils.isEmpty(afId)) {
            fanUrl = fanUrl + StringDecoder.decode(new byte[]{}, 204) + afId;
        }

        Sharer sharer = ActionDispatcher.sharer;
        // With no sharer registered, the link is built and then dropped.
        if (sharer != null) {
            sharer.shareLink(activity, fanUrl, StringDecryptKt.decryptString(new byte[]{}, 89), linkServer);
        }
    }

    public String getAdMessage() {
        return adMessage;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /**
     * A non-empty SplashConfig icon wins over the config's icon. With neither, the initial
     * defaultIcon value is returned.
     */
    public String getIconUrl() {
        if (!TextUtils.isEmpty(SplashConfig.getInstance().getSplashIcon())) {
            return SplashConfig.getInstance().getSplashIcon();
        }
        return defaultIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public boolean hasConfig() {
        return configJson != null;
    }

    /**
     * optString returns an empty string for an absent key, and an empty string is also returned
     * while nothing has parsed.
     */
    public String getConfigValue(String key) {
        return configJson != null ? configJson.optString(key) : "";
    }

    /** The cached config as its JSON text (app.ads.selection.CounterReader reads its counter from it). */
    public String getRawJson() {
        return configJson != null ? configJson.toString() : "";
    }

    public String getLinkUrl() {
        if (!TextUtils.isEmpty(SplashConfig.getInstance().getSplashLink())) {
            return SplashConfig.getInstance().getSplashLink();
        }
        return defaultLink;
    }

    public boolean isFetched() {
        return fetched;
    }

    /**
     * Computed lazily and then cached. While the value is NO_VALUE, a non-empty SplashConfig value
     * is parsed as an int, and 2 is used otherwise; for example, "3" gives 3 and an empty value
     * gives 2.
     */
    public int getAdState() {
        if (adState == NO_VALUE) {
            adState = !TextUtils.isEmpty(SplashConfig.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, 37))) ? Integer.parseInt(SplashConfig.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, 148))) : 2;
        }
        return adState;
    }

    public interface ResultListener {
        void onResult(int resultCode);
    }

    /**
     * A known resultCode is reported at once. The network request runs on every call until a reply
     * has been stored.
     */
    public void fetch(final ResultListener listener) {
        if (resultCode != NO_VALUE && listener != null) {
            listener.onResult(resultCode);
        }

        if (!fetched) {
            String signFull = DeviceInfo.lookupValue(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 204));
            // Cuts signFull from two characters past the first marker to one character before the
            // second, so both markers must be present and the second must come after the first.
            String sign = signFull.substring(signFull.indexOf(StringDecryptKt.decryptString(new byte[]{}, 151)) + 2, signFull.indexOf(StringDecoder.decode(new byte[]{}, 107)) - 1);
            // The request URL is built in stages: signFull, device serial, channel, device key,
            // SplashConfig query suffix and the extracted sign, each behind its own separator.
            String linkServer = signFull
                    + StringDecryptKt.decryptString(new byte[]{}, 93)
                    + DeviceInfo.getDeviceSerial();
            String trafficNew = linkServer
                    + StringDecryptKt.decryptString(new byte[]{}, 147)
                    + DeviceInfo.getChannel();
            String trackingUrl = trafficNew
                    + StringDecoder.decode(new byte[]{}, 188)
                    + DeviceInfo.getDeviceKey()
                    + StringDecoder.decode(new byte[]{}, 187)
                    + SplashConfig.getInstance().getQuerySuffix();
            String fullUrl = trackingUrl
                    + StringDecryptKt.decryptString(new byte[]{}, 102)
                    + sign;

            TelemetryReporter.fetchRemoteConfig(fullUrl, new TelemetryReporter.ResultCallback() {
                @Override
                public void onResult(String content) {
                    // Only notify if the listener was not already answered from a cached result.
                    boolean isFirst = readResultCode(RemoteConfig.this) == -1;
                    // With an empty reply saveConfig changes nothing, so a listener answered for
                    // the first time receives NO_VALUE. For example, a cached code of 5 means the
                    // listener already got 5 above and is not called again.
                    saveConfig(RemoteConfig.this, content);
                    if (listener != null && isFirst) {
                        listener.onResult(readResultCode(RemoteConfig.this));
                    }
                }
            });
        }
    }

    /**
     * Works like showInterstitial but starts from getFallbackChannel, passes an empty linkServer
     * and appends no attribution id.
     */
    public void showBanner(Activity activity, int proId) {
        String adLink = getFallbackChannel() + StringDecoder.decode(new byte[]{}, 4)
                + proId +
                StringDecoder.decode(new byte[]{}, 78)
                + DeviceInfo.getAppName() +
                StringDecoder.decode(new byte[]{}, 64)
                + proId +
                StringDecryptKt.decryptString(new byte[]{}, 207)
                + DeviceInfo.getChannel();

        Sharer sharer = ActionDispatcher.sharer;
        if (sharer != null) {
            sharer.shareLink(activity, adLink, StringDecryptKt.decryptString(new byte[]{}, 232), "");
        }
    }

    /**
     * Starts from getIconUrl instead of getLinkUrl and includes proId once. The linkServer rule is
     * the same as in showInterstitial.
     */
    public void showFullscreen(Activity activity, int proId) {
        String linkServer;

        if (!hasRemoteUrl || DeviceInfo.getNetworkType() == 0) {
            linkServer = StringDecryptKt.decryptString(new byte[]{}, 103);
        } else {
            linkServer = "";
        }

        String adLink = getIconUrl()
                + StringDecryptKt.decryptString(new byte[]{}, 18)
                + proId +
                StringDecoder.decode(new byte[]{}, 2)
                + DeviceInfo.getAppName() +
                StringDecryptKt.decryptString(new byte[]{}, 64)
                + DeviceInfo.getChannel();

        String afId = SplashConfig.getInstance().getAttributionId();
        if (!TextUtils.isEmpty(afId)) {
            adLink = adLink + StringDecryptKt.decryptString(new byte[]{}, 101) + afId;
        }

        Sharer sharer = ActionDispatcher.sharer;
        if (sharer != null) {
            sharer.shareLink(activity, adLink, StringDecryptKt.decryptString(new byte[]{}, 153), linkServer);
        }
    }

    /**
     * A non-empty SplashConfig fallback channel name overrides the fixed value below.
     */
    public String getFallbackChannel() {
        if (!TextUtils.isEmpty(SplashConfig.getInstance().getFallbackChannelName())) {
            return SplashConfig.getInstance().getFallbackChannelName();
        }
        return StringDecoder.decode(new byte[]{}, 59);
    }

    /**
     * Reads a field whose value is itself JSON text, parses it and returns the key from that inner
     * object. A missing field, empty text or any parse failure yields an empty string.
     */
    public String getNestedConfigValue(String key) {
        try {
            JSONObject json = configJson;
            if (json != null && !TextUtils.isEmpty(json.optString(StringDecoder.decode(new byte[]{}, 55)))) {
                return new JSONObject(json.optString(StringDecoder.decode(new byte[]{}, 217))).optString(key);
            }
            return "";
        } catch (Throwable t) {
            return "";
        }
    }
}
