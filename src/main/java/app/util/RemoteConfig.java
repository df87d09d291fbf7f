/*
 * Resolves the base URL for network requests from static, process-wide state. initialize stores an
 * application-level Context, calls resolveRegion to choose urlSuffix, then calls buildUrl to join
 * a prefix, the host, that suffix and the route. resolveRegion picks between a locale-dependent
 * default, the two override setters and values decrypted from a bundled asset, which fetchConfig
 * locates by hashing the channel id from getChannelId. fetchConfig, getChannelId and the asset
 * helpers all read appContext, so initialize must run before any of them, and overrides only take
 * effect on the next initialize.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import app.crypto.text.StringDecryptKt;

import com.l.y.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONObject;

public class RemoteConfig {

    /**
     * Filled from the second value fetchConfig returns; becomes the result when the overseas
     * branch is chosen.
     */
    private static String sessionKey = "";

    /**
     * Filled from the first value fetchConfig returns; used only on the non-overseas branch.
     */
    private static String cachedHost = "";

    private static String overrideHost = "";

    private static Context appContext;

    private static String overrideRegionUrl = "";

    /**
     * Starts as a decoded default and is replaced by resolveRegion's result in each initialize
     * call; buildUrl inserts it between host and route.
     */
    private static String urlSuffix = StringDecryptKt.decryptString(new byte[]{}, 115);

    /**
     * Set only after fetchConfig succeeds, so a missing or unreadable asset is retried on every
     * resolveRegion call, while a successful load is reused for the life of the process.
     */
    private static boolean loaded = false;

    private static final String versionKey = StringDecoder.decode(new byte[]{}, 168);

    private static final String tagName = StringDecoder.decode(new byte[]{}, 219);

    private static final String prefsFileName = StringDecryptKt.decryptString(new byte[]{}, 116);

    private static final String assetNameKey = StringDecryptKt.decryptString(new byte[]{}, 156);

    public static final String configName = StringDecryptKt.decryptString(new byte[]{}, 247);

    /**
     * Returns (host, value) decrypted from the asset, or null when the asset is absent, its
     * decoded content is empty, or JSON parsing or decryption throws.
     */
    private static Pair<String, String> fetchConfig() {
        String hashedAssetName = HashUtils.hashHex(getChannelId() + StringDecryptKt.decryptString(new byte[]{}, 255));
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 181) + getChannelId());
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 179) + hashedAssetName);
        if (!assetExists(hashedAssetName)) {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 53), StringDecryptKt.decryptString(new byte[]{}, 222));
            return null;
        }
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 141), StringDecryptKt.decryptString(new byte[]{}, 210));
        String assetContent = readAsset(hashedAssetName);
        if (TextUtils.isEmpty(assetContent = StringBytes.decode(assetContent))) {
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 38), StringDecryptKt.decryptString(new byte[]{}, 109));
            return null;
        }
        try {
            JSONObject jsonConfig = new JSONObject(assetContent);
            String encryptedHost = jsonConfig.optString(StringDecryptKt.decryptString(new byte[]{}, 120), "");
            String encryptedValue = jsonConfig.optString(StringDecoder.decode(new byte[]{}, 240), "");
            // The AES key is the hex hash of a JSON field, a decoded separator and the channel id,
            // so the same asset decrypts differently under another channel.
            String aesKey = HashUtils.hashHex(jsonConfig.optString(StringDecryptKt.decryptString(new byte[]{}, 250), "") + StringDecoder.decode(new byte[]{}, 119) + getChannelId());
            String decryptedValue = AesCipher.decrypt(encryptedValue, aesKey);
            String decryptedHost = AesCipher.decrypt(encryptedHost, aesKey);
            Pair<String, String> result = new Pair<>(decryptedHost, decryptedValue);
            return result;
        } catch (Exception e) {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 171));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads manifest meta-data under one key, then under a second key built from xorDecode plus a
     * constant, and falls back to a decoded default when both are empty.
     */
    public static String getChannelId() {
        String channelKey = StringDecoder.decode(new byte[]{}, 128);
        String channel = AppUtil.getMetaDataValue(appContext, channelKey);
        if (TextUtils.isEmpty(channel)) {
            byte[] encoded = xorDecode(new byte[]{}, 112);
            String obfuscated = new String(encoded);
            String fullKey = obfuscated + StringDecryptKt.decryptString(new byte[]{}, 148);
            channel = AppUtil.getMetaDataValue(appContext, fullKey);
        }
        return TextUtils.isEmpty(channel) ? StringDecryptKt.decryptString(new byte[]{}, 194) : channel;
    }

    /**
     * Checks only the top level of the assets directory and matches the trimmed name exactly; any
     * exception, including a null listing, yields false.
     */
    private static boolean assetExists(String assetName) {
        AssetManager manager = appContext.getAssets();
        try {
            String[] list = manager.list("");
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals(assetName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // any other failure counts as a missing asset
        }
        return false;
    }

    public static void setOverrideHost(String host) {
        overrideHost = host;
    }

    /**
     * Returns an empty string for an empty host. The route gets a leading constant if it lacks
     * one, and the host gets a trailing one; when urlSuffix ends with a given constant, the
     * route's first character is dropped before joining. The context parameter is not read.
     */
    private static String buildUrl(Context context, String host, String route) {
        String result;
        if (TextUtils.isEmpty(host)) {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 130), StringDecryptKt.decryptString(new byte[]{}, 210));
            return "";
        }
        if (!TextUtils.isEmpty(route) && !route.startsWith(StringDecryptKt.decryptString(new byte[]{}, 11))) {
            route = StringDecryptKt.decryptString(new byte[]{}, 244) + route;
        }
        if (!host.endsWith(StringDecoder.decode(new byte[]{}, 173))) {
            host = host + StringDecoder.decode(new byte[]{}, 146);
        }
        if (urlSuffix.endsWith(StringDecryptKt.decryptString(new byte[]{}, 131))) {
            result = StringDecryptKt.decryptString(new byte[]{}, 98) + host + urlSuffix + route.substring(1, route.length());
        } else {
            result = StringDecoder.decode(new byte[]{}, 176) + host + urlSuffix + route;
        }
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 9) + result);
        return result;
    }

    public static void setOverrideRegionUrl(String regionUrl) {
        overrideRegionUrl = regionUrl;
    }

    /**
     * Sizes the buffer from available() and reads once; on any exception the result stays empty.
     */
    private static String readAsset(String fileName) {
        String content = "";
        try {
            AssetManager manager = appContext.getAssets();
            InputStream is = manager.open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            content = new String(buffer, StringDecryptKt.decryptString(new byte[]{}, 156));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Works in place: walking from the end, each byte is XORed with the byte before it (still
     * unchanged at that point), then the first byte is XORed with key's low byte. For {5, 3} and
     * key 1: 3^5 gives 6, then 5^1 gives 4, so the result is {4, 6}.
     */
    private static byte[] xorDecode(byte[] data, Integer key) {
        // a hidden string's bytes (empty here, see the decoder stand-ins): nothing to decode
        if (data.length == 0) return data;
        for (int i = data.length - 1; i > 0; i--) {
            data[i] = (byte) (data[i - 1] ^ data[i]);
        }
        data[0] = (byte) (data[0] ^ key.byteValue());
        return data;
    }

    /**
     * useOverseas is false when overseasFirst is false or the locale's country equals a decoded
     * code. With useOverseas true, the order is overrideRegionUrl, then sessionKey, then the
     * default; with it false, the order is overrideHost, then cachedHost, then the default. For
     * example, overseasFirst true, another country, no overrides and a loaded sessionKey "k"
     * returns "k".
     */
    private static String resolveRegion(boolean overseasFirst) {
        String country = Locale.getDefault().getCountry();
        boolean useOverseas;
        String result;
        if (!overseasFirst || StringDecryptKt.decryptString(new byte[]{}, 167).equals(country)) {
            useOverseas = false;
            result = StringDecryptKt.decryptString(new byte[]{}, 101);
        } else {
            useOverseas = true;
            result = StringDecoder.decode(new byte[]{}, 175);
        }
        if (TextUtils.isEmpty(overrideRegionUrl) || !useOverseas) {
            if (TextUtils.isEmpty(overrideHost) || useOverseas) {
                if (!loaded) {
                    Pair<String, String> config = fetchConfig();
                    if (config != null) {
                        loaded = true;
                        cachedHost = config.first;
                        sessionKey = config.second;
                        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 141), StringDecryptKt.decryptString(new byte[]{}, 231) + cachedHost + StringDecoder.decode(new byte[]{}, 175) + sessionKey);
                    }
                }
                if (TextUtils.isEmpty(sessionKey) || !useOverseas) {
                    if (!TextUtils.isEmpty(cachedHost) && !useOverseas) {
                        result = cachedHost;
                    }
                } else {
                    result = sessionKey;
                }
            } else {
                result = overrideHost;
            }
        } else {
            result = overrideRegionUrl;
        }
        return result;
    }

    /**
     * appContext is set first because resolveRegion reaches fetchConfig and getChannelId, which
     * read it. A non-Application context is replaced by its application context, so the static
     * field holds that instead.
     */
    public static String initialize(Context context, boolean useRegion, String serverUrl, String baseUrl) {
        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }
        urlSuffix = resolveRegion(useRegion);
        return buildUrl(context, serverUrl, baseUrl);
    }

}
