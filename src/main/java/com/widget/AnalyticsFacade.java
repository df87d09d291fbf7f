/*
 * Exposes static entry points that forward game and app analytics calls to the AnalyticsManager
 * singleton, and the class keeps no state of its own. Calls that need a context fetch it from the
 * AdSdkController singleton at the moment of the call, so they depend on what that controller
 * returns then. Event parameters arrive as a map, as a single string value, or as a JSON object
 * string that parseJsonToMap flattens into a string map.
 */
package com.widget;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.telemetry.report.AdSdkController;
import app.analytics.AnalyticsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsFacade {

    public static void logUse(String currency, int widgetId, double widgetHash) {
        AnalyticsManager.getInstance().use(currency, widgetId, widgetHash);
    }

    public static void logProfileSignIn(String provider) {
        AnalyticsManager.getInstance().profileSignIn(provider);
    }

    public static void logBuy(String itemId, int quantity, double price) {
        AnalyticsManager.getInstance().buy(itemId, quantity, price);
    }

    /**
     * The map is passed through unchanged as the event's parameters.
     */
    public static void logEventWithParams(String eventId, HashMap<String, String> widgetHash) {
        AnalyticsManager.getInstance().event(
                AdSdkController.getInstance().getContext(),
                eventId,
                widgetHash
        );
    }

    public static void logEvent(String eventId) {
        AnalyticsManager.getInstance().event(
                AdSdkController.getInstance().getContext(),
                eventId
        );
    }

    public static void logEventWithJson(String eventId, String config) {
        // A null or empty config drops the event entirely instead of logging it without
        // parameters.
        if (TextUtils.isEmpty(config)) return;

        // A parse failure still sends the event, with an empty map or with whatever keys were read
        // before the error.
        HashMap<String, String> widgetHash = parseJsonToMap(config);
        AnalyticsManager.getInstance().event(
                AdSdkController.getInstance().getContext(),
                eventId,
                widgetHash
        );
    }

    public static void logProfileSignOff() {
        AnalyticsManager.getInstance().profileSignOff();
    }

    public static void setFirstLaunchKeys(HashMap<String, String> widgetHash) {
        // Only the keys are forwarded and the map's values are ignored. The list order follows
        // HashMap iteration, which is unspecified.
        Set<String> keys = widgetHash.keySet();
        ArrayList<String> list = new ArrayList<>();
        list.addAll(keys);

        AnalyticsManager.getInstance().setFirstLaunchEvent(
                AdSdkController.getInstance().getContext(),
                list
        );
    }

    /**
     * All five arguments pass straight through in the same order, and no conversion is applied
     * here.
     */
    public static void logPay(double amount, String currency, int paymentType, double widgetId, int theme) {
        AnalyticsManager.getInstance().pay(amount, currency, paymentType, widgetId, theme);
    }

    public static void logFailLevel(String levelName, String levelType) {
        AnalyticsManager.getInstance().failLevel(levelName, levelType);
    }

    public static void setPlayerLevel(int playerLevel) {
        AnalyticsManager.getInstance().setPlayerLevel(playerLevel);
    }

    public static void logPayAmount(double amountSpent, double paymentToken, int paymentType) {
        // Unlike logPay, this uses the three-argument pay overload, with the second argument as a
        // double.
        AnalyticsManager.getInstance().pay(amountSpent, paymentToken, paymentType);
    }

    public static void logPageEnd(String pageName) {
        AnalyticsManager.getInstance().onPageEnd(pageName);
    }

    public static void logEventWithValue(String eventId, String eventValue) {
        // Sends a single string value in place of a parameter map.
        AnalyticsManager.getInstance().event(
                AdSdkController.getInstance().getContext(),
                eventId,
                eventValue
        );
    }

    public static void logPageStart(String pageName) {
        AnalyticsManager.getInstance().onPageStart(pageName);
    }

    /**
     * Flattens the top-level keys of a JSON object into a string map. getString coerces non-string
     * values, so {"level":3,"mode":"hard"} gives level to "3" and mode to "hard".
     */
    private static HashMap<String, String> parseJsonToMap(String jsonString) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray nameArray = jsonObject.names();
                // names() is null for an object without keys
                if (nameArray != null) {
                    for (int i = 0; i < nameArray.length(); i++) {
                        // Each key is read twice from nameArray: once to store it and once to look
                        // up its value.
                        map.put(nameArray.getString(i), jsonObject.getString(nameArray.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            // The error is only printed, and the method returns the map built up to that point.
            e.printStackTrace();
        }
        return map;
    }

    public static void logBonus(double bonusAmount, int spinResult) {
        AnalyticsManager.getInstance().bonus(bonusAmount, spinResult);
    }

    public static void logFinishLevel(String levelName, String levelType) {
        AnalyticsManager.getInstance().finishLevel(levelName, levelType);
    }

    public static void startLevel(String levelName) {
        AnalyticsManager.getInstance().startLevel(levelName);
    }

    public static void logEventValue(String eventId, HashMap<String, String> widgetHash, int eventValue) {
        // Forwards a parameter map together with an int value through eventValue, using the
        // context fetched at call time.
        AnalyticsManager.getInstance().eventValue(
                AdSdkController.getInstance().getContext(),
                eventId,
                widgetHash,
                eventValue
        );
    }

    public static void logProfileSignInWithId(String provider, String profileId) {
        AnalyticsManager.getInstance().profileSignIn(provider, profileId);
    }

    public static void logBonusWithType(String bonusId, int spinResult, double bonusAmount, int spinType) {
        // This overload adds a bonus id and a spin type to the amount and result that logBonus
        // sends.
        AnalyticsManager.getInstance().bonus(bonusId, spinResult, bonusAmount, spinType);
    }
}
