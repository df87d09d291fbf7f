/*
 * AnalyticsTracker implementation that forwards map-based events and payments to the analytics
 * SDK. The map overload of event picks a promo code for a handful of event ids, copies the
 * caller's parameters with integer conversion for marked keys and adds device identifiers. It then
 * merges AnalyticsUtil.withCommonParams and sends either the raw event id or composite event names
 * built from parameter values and the promo code. init delegates to AnalyticsUtil.init, and the
 * other event overloads and the Activity hooks do nothing.
 */
package com.zallelin.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.adsource.identity.DeviceInfo;
import com.brivinex.dorlarel.AnalyticsUtil;

import java.util.HashMap;

import app.util.LogUtil;
import analytics.events.AnalyticsTracker;
import app.crypto.text.StringDecryptKt;

public class EventReporter extends AnalyticsTracker {
    private static final String TAG = StringDecryptKt.decryptString(new byte[]{}, 186);

    /**
     * params must be non-null, since its keySet is iterated.
     */
    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {
        HashMap<String, Object> finalParams = new HashMap<>();
        String promoCode = "";

        // Six event ids each map to a fixed promo code; any other id leaves promoCode empty, which
        // later selects the plain send path.
        if (eventId.equals(StringDecryptKt.decryptString(new byte[]{}, 126))) {
            promoCode = StringDecoder.decryptString(new byte[]{}, 17);
        } else if (eventId.equals(StringDecryptKt.decryptString(new byte[]{}, 64))) {
            promoCode = StringDecoder.decryptString(new byte[]{}, 8);
        } else if (eventId.equals(StringDecryptKt.decryptString(new byte[]{}, 58))) {
            promoCode = StringDecoder.decryptString(new byte[]{}, 108);
        } else if (eventId.equals(StringDecoder.decryptString(new byte[]{}, 97))) {
            promoCode = StringDecryptKt.decryptString(new byte[]{}, 95);
        } else if (eventId.equals(StringDecoder.decryptString(new byte[]{}, 108))) {
            promoCode = StringDecryptKt.decryptString(new byte[]{}, 27);
        } else if (eventId.equals(StringDecoder.decryptString(new byte[]{}, 115))) {
            promoCode = StringDecoder.decryptString(new byte[]{}, 230);
        }

        // Copies the parameters, turning numeric values of marked keys into integers
        for (String key : params.keySet()) {
            // One reserved key is skipped entirely. Example: a marked key with "15" becomes
            // Integer 15, while "1.5" or "abc" fails to parse and is kept as the string.
            if (!StringDecryptKt.decryptString(new byte[]{}, 121).equals(key)) {
                String value = params.get(key);
                if (key.contains(StringDecoder.decryptString(new byte[]{}, 119)) && !TextUtils.isEmpty(value)) {
                    try {
                        finalParams.put(key, Integer.valueOf(value));
                    } catch (Exception e) {
                        finalParams.put(key, value);
                    }
                } else {
                    finalParams.put(key, value);
                }
            }
        }

        // Adds device serial, key and hashed key, plus the permission-gated id and the MAC only
        // when non-empty. withCommonParams then adds its own device fields, and these entries win
        // on equal keys.
        finalParams.put(StringDecryptKt.decryptString(new byte[]{}, 237), DeviceInfo.getDeviceSerial());
        finalParams.put(StringDecryptKt.decryptString(new byte[]{}, 147), DeviceInfo.getDeviceKey());
        finalParams.put(StringDecryptKt.decryptString(new byte[]{}, 9), DeviceInfo.getHashedKey());

        if (!TextUtils.isEmpty(DeviceInfo.getIdWithPermission())) {
            finalParams.put(StringDecryptKt.decryptString(new byte[]{}, 166), DeviceInfo.getIdWithPermission());
        }

        if (!TextUtils.isEmpty(DeviceInfo.getCachedMacAddress())) {
            finalParams.put(StringDecoder.decryptString(new byte[]{}, 206), DeviceInfo.getCachedMacAddress());
        }

        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 137),
                StringDecryptKt.decryptString(new byte[]{}, 169) + eventId +
                StringDecoder.decryptString(new byte[]{}, 88) + promoCode +
                StringDecoder.decryptString(new byte[]{}, 134) + finalParams);

        HashMap<String, Object> commonParams = AnalyticsUtil.withCommonParams(finalParams);

        // With a promo code the raw eventId is not sent; composite event names built from values
        // in the original params and the promo code are sent instead.
        if (promoCode.length() > 0) {
            // Three of the ids also get a first composite event; a params value that is missing is
            // concatenated as "null".
            if (eventId.equals(StringDecryptKt.decryptString(new byte[]{}, 97)) ||
                eventId.equals(StringDecoder.decryptString(new byte[]{}, 47)) ||
                eventId.equals(StringDecryptKt.decryptString(new byte[]{}, 158))) {
                MobclickAgent.onEventObject(context, StringDecryptKt.decryptString(new byte[]{}, 59) + params.get(StringDecoder.decryptString(new byte[]{}, 180)) + StringDecoder.decryptString(new byte[]{}, 56) + promoCode, commonParams);
            }

            // The country starts from the caller's params and is replaced by a fixed value when
            // promoCode contains a marker substring.
            String country = params.get(StringDecoder.decryptString(new byte[]{}, 105));
            if (promoCode.contains(StringDecoder.decryptString(new byte[]{}, 178))) {
                country = StringDecoder.decryptString(new byte[]{}, 20);
            }

            // Sent for every event that has a promo code, so the three ids above produce two
            // events each.
            MobclickAgent.onEventObject(context, StringDecoder.decryptString(new byte[]{}, 161) + params.get(StringDecryptKt.decryptString(new byte[]{}, 124)) + StringDecryptKt.decryptString(new byte[]{}, 36) + country + StringDecoder.decryptString(new byte[]{}, 151) + promoCode, commonParams);
        } else {
            // With no promo code, the event is sent under its own id.
            MobclickAgent.onEventObject(context, eventId, commonParams);
        }
    }

    /**
     * Events with no parameters or with string parameters are dropped.
     */
    @Override
    public void event(Context context, String eventId) {
        // No-op
    }

    @Override
    public void event(Context context, String eventId, String params) {
        // No-op
    }

    /**
     * Delegates to AnalyticsUtil.init, which ignores repeat calls and catches crash-registration
     * failures, so this always reports success.
     */
    @Override
    public boolean init(Context context) {
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 99), StringDecoder.decryptString(new byte[]{}, 214));
        AnalyticsUtil.init(context);
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // No-op
    }

    @Override
    public void onCreate(Activity activity) {
        // No-op
    }

    @Override
    public void onResume(Activity activity) {
        // No-op
    }

    @Override
    public void onPause(Activity activity) {
        // No-op
    }

    @Override
    public void onDestroy(Activity activity) {
        // No-op
    }

    /**
     * Both pay overloads pass their arguments unchanged to UMGameAgent.pay.
     */
    @Override
    public void pay(double currency, double amount, int quantity) {
        UMGameAgent.pay(currency, amount, quantity);
    }

    @Override
    public void pay(double currency, String service, int quantity, double orderNumber, int totalAmount) {
        UMGameAgent.pay(currency, service, quantity, orderNumber, totalAmount);
    }
}
