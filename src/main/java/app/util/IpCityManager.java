/*
 * Reads and fetches the user's region. getCountryCode, getCity and getProvince only read string
 * values from KvStore. getCountryCode falls back to the device locale when nothing is stored.
 * requestIpCity sends an asynchronous GET only when its checked stored value is empty. When the
 * request finishes, it parses the response text as JSON and writes three fields back to KvStore.
 */
package app.util;

import android.text.TextUtils;

import com.lib.strings.StringDecoder;

import java.util.Locale;

import org.json.JSONObject;

import app.crypto.text.StringDecryptKt;
import app.net.http.HttpClientManager;
import app.net.http.HttpRequestManager;
import app.net.http.HttpResponse;

/**
 * 网络获取国家
 */
public class IpCityManager {
    public static String TAG = "NetIpCityUtils";
    private static IpCityManager instance;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static IpCityManager getInstance() {
        if (instance == null) {
            instance = new IpCityManager();
        }
        return instance;
    }

    /**
     * 获取本地存储的国家代码，用来匹配国家文本
     */
    public String getCountryCode() {
        String countryCode = KvStore.getString(StringDecoder.decode(new byte[]{}, 127), "");
        //返回默认值
        if (TextUtils.isEmpty(countryCode)) {
            return Locale.getDefault().getCountry();
        }
        return countryCode;
    }

    public void requestIpCity() {
        String countryCode = KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 181), "");
        // When the stored value is non-empty, no request is sent, so calls after a saved result
        // cost nothing.
        if (TextUtils.isEmpty(countryCode)) {
            HttpClientManager.getInstance().getAsync(StringDecoder.decode(new byte[]{}, 251), null, new HttpRequestManager.ResponseCallback() {
                @Override
                public void onRequestFinish(HttpResponse response) {
                    // The text from getUrl() is the string parsed as the JSON body. Empty text is
                    // only logged and stores nothing.
                    if (!TextUtils.isEmpty(response.getUrl())) {
                        try {
                            JSONObject result = new JSONObject(response.getUrl());
                            // optString returns an empty string for a missing field, so absent
                            // fields are stored as empty values rather than skipped.
                            String province = result.optString(StringDecryptKt.decryptString(new byte[]{}, 128));
                            String country = result.optString(StringDecryptKt.decryptString(new byte[]{}, 69));
                            String city = result.optString(StringDecryptKt.decryptString(new byte[]{}, 68));
                            KvStore.putString(StringDecoder.decode(new byte[]{}, 221), country);
                            KvStore.putString(StringDecryptKt.decryptString(new byte[]{}, 180), province);
                            KvStore.putString(StringDecryptKt.decryptString(new byte[]{}, 94), city);
                            LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 33) + country +
                                    StringDecoder.decode(new byte[]{}, 236) + province + StringDecoder.decode(new byte[]{}, 182) + city);
                        } catch (Exception e) {
                            // Malformed JSON lands here before any putString runs, so nothing is
                            // stored and a later call will try again.
                            e.printStackTrace();
                            LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 221)
                                    + e.getMessage());
                        }
                    } else {
                        LogUtil.logDebugTrace(TAG, StringDecoder.decode(new byte[]{}, 73));
                    }
                }
            }, StringDecoder.decode(new byte[]{}, 22));
        }
    }

    /**
     * Returns an empty string when no city has been saved.
     */
    public String getCity() {
        return KvStore.getString(StringDecoder.decode(new byte[]{}, 217), "");
    }


    public String getProvince() {
        return KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 70), "");
    }
}
