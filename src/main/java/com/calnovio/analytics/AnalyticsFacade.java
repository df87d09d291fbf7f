package com.calnovio.analytics;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.events.EventManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnalyticsFacade {

    private AnalyticsFacade() {
    }

    public static native void eswPDUjEYPJzt();

    public static void logEvent(String eventName, String params) {
        EventManager.getInstance().event(eventName, params);
    }

    public static void logEventWithParams(String eventName, HashMap<String, String> params) {
        EventManager.getInstance().event(eventName, params);
    }

    public static void logPayment(double amount, double price, int count) {
        EventManager.getInstance().pay(amount, price, count);
    }

    public static void payWithDetails(double price, String orderId, int count, double amount, int currency) {
        EventManager.getInstance().pay(price, orderId, count, amount, currency);
    }

    private static HashMap<String, String> parseJsonParams(String jsonParams) {
        HashMap<String, String> params = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject rawObject = new JSONObject(jsonParams);
                JSONArray keyArray = rawObject.names();
                for (int index = 0; index < keyArray.length(); index++) {
                    params.put(keyArray.getString(index), rawObject.getString(keyArray.getString(index)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return params;
    }

    public static void logEventWithJsonParams(String eventName, String jsonParams) {
        HashMap<String, String> params = parseJsonParams(jsonParams);
        EventManager.getInstance().event(eventName, params);
    }
}
