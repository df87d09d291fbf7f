/*
 * Adapts the AnalyticsBase interface onto static calls of the MobclickAgent, UMGameAgent and
 * UMConfigure analytics classes. applicationOnCreate pre-initializes with an app key read from
 * manifest metadata and the channel from DeviceInfo. init then runs AnalyticsUtil.init once and
 * sets the inited flag, which gates only the resume, pause and destroy forwarding. The three event
 * overloads funnel into the map-taking one, which builds the parameter map, filters the event id
 * and picks a plain or parameterized report. Payment calls pass their pay type through
 * convertPayType, and several hooks are left empty.
 */
package com.torvelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lib.codec.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.adsource.identity.DeviceInfo;
import com.brivinex.dorlarel.AnalyticsUtil;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.crypto.text.StringDecryptKt;
import app.util.AppUtil;
import app.util.LogUtil;
import app.analytics.AnalyticsBase;

public class AnalyticsBridge extends AnalyticsBase {
    public static final String TAG = StringDecryptKt.decryptString(new byte[]{}, 123);
    /**
     * Guards onResume, onPause and onDestroy only; event, profile, level and payment calls are
     * forwarded whether or not init has run.
     */
    private boolean inited = false;

    /**
     * Returns a two-element array of device id and MAC address; either entry stays null when
     * context is null or the lookup throws, since the exception is swallowed.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] result = new String[2];
        if (context != null) {
            try {
                // 获取友盟DeviceId
                result[0] = DeviceConfig.getDeviceIdForGeneral(context);
                // 获取友盟 mac 地址
                result[1] = DeviceConfig.getMac(context);
            } catch (Exception ex) {
            }
        }
        return result;
    }

    @Override
    public void applicationAttachBaseContext(Application application) {

    }

    @Override
    public void applicationOnCreate(Application application) {
        // 1、AppKey
        String metaValue = AppUtil.getMetaDataValue(application,
                StringDecryptKt.decryptString(new byte[]{}, 54));
        // 2、渠道
        String channelName = DeviceInfo.getChannel();
        UMConfigure.preInit(application, metaValue, channelName);
    }

    @Override
    public boolean init(Context context) {
        // A second call skips AnalyticsUtil.init; the method reports success every time.
        if (!this.inited) {
            AnalyticsUtil.init(context);
        }
        this.inited = true;
        return true;
    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

    @Override
    public void onResume(Activity activity) {
        if (!this.inited) {
            return;
        }

        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!this.inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!this.inited) {
            return;
        }
        // Destroying any tracked activity tells the library the process is being killed.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onPageStart(String s) {
        MobclickAgent.onPageStart(s);
    }

    @Override
    public void onPageEnd(String s) {
        MobclickAgent.onPageEnd(s);
    }

    @Override
    public void event(Context context, String event) {
        // The cast selects the map overload, so a null map is what reaches buildBaseParams.
        event(context, event, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String event, String label) {
        HashMap<String, String> description = new HashMap<>();
        // The label is stored with the event id itself as its key, so event "open" with label
        // "menu" gives the map {open=menu}.
        description.put(event, label);
        event(context, event, description);
    }

    @Override
    public void event(Context context, final String eventId, final HashMap<String, String> description) {
        // The reported map is the one buildBaseParams returns, not description itself; its size
        // decides below which report is sent.
        HashMap<String, Object> paramsMap = AnalyticsUtil.buildBaseParams(description);
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 214), StringDecryptKt.decryptString(new byte[]{}, 132) + eventId + StringDecryptKt.decryptString(new byte[]{}, 132) + paramsMap);
        // The special case compares the raw eventId, before filterChars is applied.
        if (TextUtils.equals(eventId,
                StringDecoder.decryptString(new byte[]{}, 76))) {
            if (paramsMap.containsKey(StringDecryptKt.decryptString(new byte[]{}, 247))) {
                // The value is cast to String and parsed with Integer.parseInt; a non-String value
                // or non-numeric text throws, the error is only printed, and an entry already
                // removed stays removed.
                try {
                    // 将字符串值转换为整数后重新放入
                    String v = (String) paramsMap.get(StringDecoder.decryptString(new byte[]{}, 140));
                    paramsMap.remove(StringDecryptKt.decryptString(new byte[]{}, 85));
                    paramsMap.put(StringDecoder.decryptString(new byte[]{}, 53), Integer.parseInt(v));
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }
        // filterChars applies only to the reported name; the map keys are left as they are.
        final String event = AnalyticsUtil.filterChars(eventId);
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 154), StringDecryptKt.decryptString(new byte[]{}, 221) + event);
        // 无参数时上报普通事件，否则带参数上报
        if (paramsMap.size() == 0) {
            MobclickAgent.onEvent(context, event);
        } else {
            MobclickAgent.onEventObject(context, event, paramsMap);
        }
    }

    @Override
    public void eventValue(Context context, String str1, HashMap<String, String> str2, int value) {
        // Unlike event, the id and map go to the library unfiltered and without base params.
        MobclickAgent.onEventValue(context, str1, str2, value);
    }

    @Override
    public void profileSignIn(String str) {
        MobclickAgent.onProfileSignIn(str);
    }

    @Override
    public void profileSignIn(String str1, String str2) {
        MobclickAgent.onProfileSignIn(str1, str2);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setPlayerLevel(int player) {
        UMGameAgent.setPlayerLevel(player);
    }

    @Override
    public void startLevel(String str) {
        UMGameAgent.startLevel(str);
    }

    @Override
    public void finishLevel(String s, String s2) {
        // The second argument is ignored and only the level name is passed on, as in failLevel.
        UMGameAgent.finishLevel(s);
    }

    @Override
    public void failLevel(String str, String str1) {
        UMGameAgent.failLevel(str);
    }

    private static int convertPayType(int payType) {
        // 1~29 映射为 21~49，100~149 映射为 50~99，其余取 1
        int result = 1;
        // For example 5 becomes 25, 29 becomes 49 and 120 becomes 70, while 0, 30, 99 or 150 fall
        // through to the default of 1; every result therefore lies within 1 to 99.
        if (payType >= 1 && payType <= 29) {
            result = payType + 20;
        } else if (payType >= 100 && payType < 150) {
            result = payType + 50 - 100;
        }
        return result > 0 && result < 100 ? result : 1;
    }

    @Override
    public void pay(double val, String item, int cnt, double price, int payType) {
        UMGameAgent.pay(val, item, cnt, price, convertPayType(payType));
    }

    @Override
    public void pay(double val, double price, int payType) {
        UMGameAgent.pay(val, price, convertPayType(payType));
    }

    @Override
    public void buy(String item, int cnt, double price) {
        UMGameAgent.buy(item, cnt, price);
    }

    @Override
    public void use(String item, int cnt, double price) {
        UMGameAgent.use(item, cnt, price);
    }

    @Override
    public void bonus(String item, int cnt, double price, int type) {
        UMGameAgent.bonus(item, cnt, price, type);
    }

    @Override
    public void bonus(double val, int type) {
        UMGameAgent.bonus(val, type);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }
}
