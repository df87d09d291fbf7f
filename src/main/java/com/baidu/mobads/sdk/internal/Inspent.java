package com.baidu.mobads.sdk.internal;

import android.app.Application;
import android.text.TextUtils;

import com.sdk.bridge.AdConfig;
import com.lib.strings.StringDecoder;
import app.ads.config.RemoteConfig;

import java.util.HashMap;

import app.telemetry.report.AdSdkController;
import app.sdk.core.base.action.ActionDispatcher;
import sdk.listener.AnalyticsSdk;
import app.core.sdk.base.util.EventTracker;
import app.util.LogUtil;
import ad.banner.AdInfo;
import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

    private static HashMap<String, HashMap> common_maps = new HashMap<String, HashMap>();

    public static HashMap map1;

    // the ad style (type) last requested for each ad id
    private static final HashMap<Object, String> adStyles = new HashMap<>();

    public static void setAdStyle(Object adId, String adStyle) {
        adStyles.put(adId, adStyle);
    }

    public static void emSong(JSONObject jsonObject){
        byte[] bytes = new byte[]{};
        String event = StringDecryptKt.decryptString(bytes, 224);
        String value = event + jsonObject;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 224), value);
        byte[] bytes1 = new byte[]{};
        String retainS = jsonObject.optString(StringDecoder.decryptString(bytes1, 15));
        String id = retainS;

        byte[] bytes2 = new byte[]{};
        String retainS1 = jsonObject.optString(StringDecryptKt.decryptString(bytes2, 223));
        String adtype = retainS1;

        byte[] bytes3 = new byte[]{};
        String retainS2 = jsonObject.optString(StringDecryptKt.decryptString(bytes3, 241));
        String adImg = retainS2;

        byte[] bytes4 = new byte[]{};
        jsonObject.optString(StringDecryptKt.decryptString(bytes4, 18));

        byte[] bytes5 = new byte[]{};
        String retainS4 = jsonObject.optString(StringDecryptKt.decryptString(bytes5, 220));
        String deplLink = retainS4;
        HashMap hashMap =  new HashMap<>();
        byte[] bytes6 = new byte[]{};
        String retainS5 = StringDecoder.decryptString(bytes6, 207);
        hashMap.put(retainS5, adtype);
        byte[] bytes7 = new byte[]{};
        String retainS6 = StringDecoder.decryptString(bytes7, 33);
        hashMap.put(retainS6, adImg);
        byte[] bytes8 = new byte[]{};
        String retainS7 = StringDecryptKt.decryptString(bytes8, 34);
        hashMap.put(retainS7, id);
        map1 = null;

        // Only keep the data when there is something to report
        if(TextUtils.isEmpty(adImg) && TextUtils.isEmpty(deplLink)){
            byte[] bytes9 = new byte[]{};
            String decryptString = StringDecryptKt.decryptString(bytes9, 116);
            LogUtil.logDebug(AdConfig.TAG, decryptString + hashMap);
        }else{
            map1 = hashMap;
        }
    }

    private static boolean isReportData() {
        byte[] bytes = new byte[]{};
        String configValue = RemoteConfig.load().getConfigValue(StringDecoder.decryptString(bytes, 190));
        if(!TextUtils.isEmpty(configValue)){
            try {
                JSONObject configObj = new JSONObject(configValue);
                byte[] bytes1 = new byte[]{};
                if(configObj.has(StringDecryptKt.decryptString(bytes1,127))){
                    byte[] bytes2 = new byte[]{};
                    int isReportData = configObj.getInt(StringDecryptKt.decryptString(bytes2,250));
                    byte[] bytes3 = new byte[]{};
                    LogUtil.logDebugTrace(AdConfig.TAG, StringDecryptKt.decryptString(bytes3,84) + isReportData);
                    if(isReportData == 1 ){
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            byte[] bytes4 = new byte[]{};
            LogUtil.logDebugTrace(AdConfig.TAG,StringDecoder.decryptString(bytes4,210));
        }
        return false;
    }

    public static void tjEvent(AdInfo info, String adScene){
        if(Inspent.map1!= null){
            map1.put( StringDecryptKt.decryptString(new byte[]{},4), info.getId());
            map1.put( StringDecryptKt.decryptString(new byte[]{},72), info.getType());
            byte[] bytes1 = new byte[]{};
            map1.put( StringDecoder.decryptString(bytes1,39), adScene);
            map1.put( StringDecryptKt.decryptString(new byte[]{},60), 0);
            common_maps.put(String.valueOf(info.getId()),map1);
            if(isReportData()){
                AnalyticsSdk analyticsSdk = ActionDispatcher.analyticsSdk;
                if(analyticsSdk != null){
                    Application application = AdSdkController.getInstance().getApplication();
                    byte[] bytes = new byte[]{};
                    analyticsSdk.trackEvent(application, StringDecryptKt.decryptString(bytes,188), map1);
                }
            }
        }
    }

    public static void tjShowEvent(AdInfo info){
        HashMap hashMap = common_maps.get(String.valueOf(info.getId()));
        byte[] bytes = new byte[]{};
        EventTracker.trackEvent(AdSdkController.getInstance().getApplication(), StringDecryptKt.decryptString(bytes,140),hashMap);
    }

}
