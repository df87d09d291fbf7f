/*
 * Captures details of one ad from an ad-response JSON, keeps them in a static map keyed by request
 * id, and later sends that map with event and show reports. afterToJson2 must run for a request id
 * before tjEvent or tjShowEvent, which otherwise return without reporting. setAdType must run
 * before afterToJson2 for the type to be stored. Later calls write into the same stored map, so
 * keys added by one report are still present in the next.
 */
package com.kwad.sdk.core.response.model;



import android.text.TextUtils;

import com.ads.manager.RemoteConfig;
import com.lanlano.kuaishou.KuaishouAdapter;
import com.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.sdk.common.action.ActionDispatcher;
import app.core.sdk.common.util.EventTracker;
import app.util.LogUtil;
import app.telemetry.report.AdSdkController;
import app.text.codec.string.cipher.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {


    // 按 requestId 暂存广告信息, 用来后续上报
    // 因为是后续上报, 相当于异步, 所以用 Map 暂存一下
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<>();

    /**
     * Reads the ad array from a string field of the response, picks one entry, grades how complete
     * it is and stores the result under requestId; any failure such as bad JSON, a missing nested
     * object or a wrong cast lands in the outer catch and nothing is stored.
     */
    public static void afterToJson2(JSONObject jsonObject) {

        String requestId = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 153));
        String adResultDataArrayJson = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 61));
        String reportArgument1 = StringDecoder.decode(new byte[]{}, 140) + jsonObject;
        LogUtil.logDebug(StringCipher.decrypt(new byte[]{}, 214), reportArgument1);
        try {

            JSONArray adResultDataArray = new JSONArray(adResultDataArrayJson);
            JSONObject adResultDataJSONObject = null;
            String tkArray = null;
            // 找到第一个包含标记的条目, 找不到时使用最后一个
            for (int i = 0; i < adResultDataArray.length(); i++) {
                adResultDataJSONObject = adResultDataArray.getJSONObject(i);
                String extInfo = adResultDataJSONObject.toString();
                if (extInfo.contains(StringDecoder.decode(new byte[]{}, 177))) {
                    break;
                }
            }
            // Only an empty array leaves the entry null, since the loop otherwise ends on the
            // matched or the last entry.
            if ( adResultDataJSONObject == null)  return;
            // get throws when the key is absent and the cast fails when the value is not an
            // object, so an entry lacking either nested object is never stored.
            JSONObject adbaseinfoJson = (JSONObject) adResultDataJSONObject.get(StringCipher.decrypt(new byte[]{}, 239));
            JSONObject adMaterialInfo = (JSONObject) adResultDataJSONObject.get(StringCipher.decrypt(new byte[]{}, 204));

            String title = null;
            String title2 = null;
            // Each optional field has its own try so a failure leaves just that value null instead
            // of skipping the rest.
            try {
                title = adbaseinfoJson.optString(StringCipher.decrypt(new byte[]{}, 96), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                title2 = adbaseinfoJson.optString(StringCipher.decrypt(new byte[]{}, 127), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            String imgUrl = adMaterialInfo.optString(StringDecoder.decode(new byte[]{}, 70), null);
            String videoUrl = adMaterialInfo.optString(StringDecoder.decode(new byte[]{}, 212), null);
            String phone = adMaterialInfo.optString(StringCipher.decrypt(new byte[]{}, 50), null);
            String source = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 127));
            String secondDomain = jsonObject.optString(StringDecoder.decode(new byte[]{}, 195));
            String powerVersion = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 146));
            String isCsj = jsonObject.optString(StringDecoder.decode(new byte[]{}, 122));
            String price = null;
            try {
                tkArray = adbaseinfoJson.get(StringDecoder.decode(new byte[]{}, 141)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                price = adbaseinfoJson.get(StringDecoder.decode(new byte[]{}, 17)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            String tk = null;
            try {
                tk = adbaseinfoJson.get(StringDecoder.decode(new byte[]{}, 60)).toString();
                LogUtil.logDebug(StringCipher.decrypt(new byte[]{}, 151),StringCipher.decrypt(new byte[]{}, 32) + tk);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            int errorType;
            // With an empty title the code is 1; otherwise it starts at 7 for an empty image URL
            // or 0, and an empty video URL then overrides it with 2, so title "a" with no image
            // and no video gives 7, then 2.
            if (TextUtils.isEmpty(title)){
                errorType = 1;
            }else {
                errorType = TextUtils.isEmpty(imgUrl) ? 7 : 0;
                if (TextUtils.isEmpty(videoUrl)) errorType = 2;
            }
            HashMap<String, Object> extMap = new HashMap<>();
            extMap.put(StringCipher.decrypt(new byte[]{}, 118), title);
            extMap.put(StringCipher.decrypt(new byte[]{}, 184), tk);
            extMap.put(StringDecoder.decode(new byte[]{}, 135), title2);
            // The type is null unless setAdType was called for this request id beforehand.
            extMap.put(StringDecoder.decode(new byte[]{}, 81), getAdType(requestId));
            extMap.put(StringCipher.decrypt(new byte[]{}, 210), errorType);
            extMap.put(StringDecoder.decode(new byte[]{}, 14), requestId);

            hashMaps.put(requestId, extMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public static HashMap<String, String> adTypeMap = new HashMap<>();
    private static String getAdType(String requestId){
        return adTypeMap.get(requestId);
    }

    /**
     * Returns true only when the remote config is non-empty JSON containing the checked key and
     * the int read equals 1; empty config, a parse error, a JSONException from getInt or an absent
     * key all give false.
     */
    private static boolean isReportData() {
        //获取是否打开上报接口
        String appConfig = RemoteConfig.getConfigValue(StringCipher.decrypt(new byte[]{}, 10));
        if (!TextUtils.isEmpty(appConfig)) {
            try {
                JSONObject appConfigJson = new JSONObject(appConfig);
                if (appConfigJson.has(StringCipher.decrypt(new byte[]{}, 150))) {
                    int whiteSwitchInt = appConfigJson.getInt(StringCipher.decrypt(new byte[]{}, 68));
                    LogUtil.logDebugTrace(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 180) + whiteSwitchInt);
                    return whiteSwitchInt == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.logDebugTrace(KuaishouAdapter.TAG, StringCipher.decrypt(new byte[]{}, 56));
        }
        return false;
    }

    /**
     * Must run before afterToJson2 for the same request id, because the type is copied into the
     * stored map only then.
     */
    public static void setAdType(String requestId, String adType) {
        adTypeMap.put(requestId, adType);
    }

    // 事件上报
    public  static void tjEvent(String requestId, String logi, int rixian) {
        HashMap<String, Object> extMap = hashMaps.get(requestId);
        if (!isReportData() || extMap == null) return;

        extMap.put(StringDecoder.decode(new byte[]{}, 145), logi);

        // After the put the map is never empty, so only a missing dispatcher instance skips the
        // report.
        if (ActionDispatcher.instance != null && extMap.size() != 0) {
            LogUtil.logDebug(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 152) + extMap);
            ActionDispatcher.instance.report(AdSdkController.getInstance().getApplication(), StringCipher.decrypt(new byte[]{}, 85), extMap);
        }
    }

    // 显示上报
    public static void tjShowEvent(ad.banner.AdInfo adInfo) {
        // Finds an entry only when the ad's key equals a request id stored by afterToJson2; unlike
        // tjEvent it does not check the remote switch.
        HashMap<String, Object> extMap = hashMaps.get(adInfo.getKey());
        if (extMap == null) return;
        Integer showCount = adInfo.getShowCount();
        // The show count is written into the shared stored map, so a later tjEvent for this
        // request id carries it too.
        extMap.put(StringDecoder.decode(new byte[]{}, 107), showCount);
        LogUtil.logDebug(KuaishouAdapter.TAG, StringCipher.decrypt(new byte[]{}, 193) + extMap);
        EventTracker.trackEvent(AdSdkController.getInstance().getApplication(), StringCipher.decrypt(new byte[]{}, 24), extMap);
    }

}
