package ad.box.util;

import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.codec.text.StringDecoder;

import java.util.HashMap;
import java.util.Random;

import app.telemetry.report.AdSdkController;
import app.net.http.HttpClientManager;
import app.net.http.HttpRequestManager;
import app.net.http.HttpResponse;
import app.crypto.text.StringDecryptKt;
import app.util.AesCipher;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: AdLoader
 * @Description: Ad loader
 */
public class AdLoader {

    public static HashMap<String, String> cache = new HashMap<>();
    private static String cachedId = "";

    /**
     * Add data to cache
     *
     * @param adRawData ad data saved
     */
    public static void addToCache(String adRawData) {
        fillCache(adRawData);
    }

    public static int randomNearBase(int len) {
        return randomInRange((int) (len * 0.85), (int) (len * 0.99));
    }

    /**
     * Restore cached ad settings and request fresh ones.
     */
    public static void loadSettings() {

        String cacheRawData = KvStore.getString(StringDecoder.decode(new byte[]{}, 167), "");
        if (!TextUtils.isEmpty(cacheRawData)) {
            try {
                fillCache(cacheRawData);
            } catch (Exception e) {
            }
        }

        String id = DeviceInfo.getChannel() + StringDecoder.decode(new byte[]{}, 246);
        fetchAdConfig(id);
    }

    /**
     * Parse config JSON string to config map
     *
     * @param configMap config JSON string
     */
    public static HashMap<String, String> parseJsonMap(final String configMap) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(configMap)) {
                JSONObject jsonObject = new JSONObject(configMap);
                JSONArray array = jsonObject.names();
                // names() is null for an object without keys
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        map.put(array.getString(i), jsonObject.getString(array.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static int randomAround(int len) {
        return randomInRange((int) (len * 1.2), (int) (len * 1.5));
    }

    public static int randomInRange(int min, int max) {
        Random random = new Random();
        return max > min ? random.nextInt(max - min) + min : 0;
    }

    public static String getCachedId() {
        return cachedId;
    }

    private static void fetchAdConfig(String id) {
        String baseUrl = RemoteConfig.initialize(AdSdkController.getInstance().getApplication(), false,
                StringDecryptKt.decryptString(new byte[]{}, 113),
                StringDecoder.decode(new byte[]{}, 130));
        String query = StringDecoder.decode(new byte[]{}, 59) + DeviceInfo.getLeadingParam()
                + StringDecoder.decode(new byte[]{}, 225) + DeviceInfo.getChannel()
                + StringDecoder.decode(new byte[]{}, 7) + DeviceInfo.getTrailingParam()
                + StringDecryptKt.decryptString(new byte[]{}, 71);
        String url = baseUrl + StringDecryptKt.decryptString(new byte[]{}, 79) + query;

        HttpClientManager.getInstance().getAsync(url, null, new HttpRequestManager.ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse response) {
                if (response.getUrl() != null) {
                    try {
                        String responseString = response.getUrl();
                        JSONObject jsonObject = new JSONObject(responseString);
                        String encryptedData = jsonObject.optString(StringDecoder.decode(new byte[]{}, 31));
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 242),
                                StringDecryptKt.decryptString(new byte[]{}, 110) + encryptedData);
                        String adData = AesCipher.decrypt(encryptedData, getCachedId());
                        KvStore.putString(StringDecryptKt.decryptString(new byte[]{}, 82), adData);
                        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 39),
                                StringDecoder.decode(new byte[]{}, 14) + adData);
                        addToCache(adData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "");
    }

    /**
     * Every segment of the data becomes a cache key.
     */
    private static void fillCache(String str) {
        if (!TextUtils.isEmpty(str)) {
            String[] segments = str.split(StringDecoder.decode(new byte[]{-102}, 67));
            if (segments != null && segments.length > 0) {
                for (String segment : segments) {
                    AdLoader.cache.put(segment, "");
                }
            }
        }
    }
}
