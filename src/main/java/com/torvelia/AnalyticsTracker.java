/*
 * Forwards AnalyticsBase callbacks to the instance returned by SessionTracker.getInstance():
 * lifecycle calls, page start and end, level progress, account, user and global parameters. The
 * event overloads chain together. The name-only form calls the name-and-value form with an empty
 * value, that form builds a string map, and the map form copies it into an object map for
 * trackEvents. Payment, purchase, bonus, profile, player-level and OpenGL hooks have empty bodies,
 * so those calls record nothing.
 */
package com.torvelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import analytics.session.SessionTracker;
import app.analytics.AnalyticsBase;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class AnalyticsTracker extends AnalyticsBase {

    /**
     * This is static synchronized, so it locks on the class. The map event overload is
     * synchronized on the instance, which is a separate lock.
     */
    public static synchronized void trackEvents(String eventName, Map<String, Object> param) {
        SessionTracker.getInstance().trackEvent(eventName, param);
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
        SessionTracker.getInstance().attachApplication(application);
    }

    @Override
    public void applicationOnCreate(Application application) {
        // Recording the first launch is the only work done when the application is created.
        SessionTracker.getInstance().recordFirstLaunch();

    }

    @Override
    public void crashUpload(String eventName, HashMap<String, Object> parameters) {
        SessionTracker.getInstance().flushEvent(eventName, parameters);
    }

    @Override
    public void setDebugMode(boolean enable) {
    }

    @Override
    public void event(Context context, String eventName) {
        // Passing "" makes the next overload see empty text, so the event is sent with an empty
        // parameter map.
        event(context, eventName, "");
    }

    @Override
    public void event(Context context, String eventName, String s1) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // A null or empty value gives an empty map. Any other value becomes one entry keyed by
            // the event name itself. For example, event(ctx, "level_up", "5") sends {"level_up":
            // "5"}.
            if (!TextUtils.isEmpty(s1)) {
                params.put(eventName, s1);
            }
            event(context, eventName, params);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    @Override
    public synchronized void event(Context context, String eventName, HashMap<String, String> param) {
        try {
            HashMap<String, Object> paramsObj = new HashMap<>();
            // The copy widens the values from String to Object to match trackEvents. A null param
            // makes putAll throw NullPointerException, which the catch below prints and logs.
            paramsObj.putAll(param);
            trackEvents(eventName, paramsObj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 71), StringDecryptKt.decryptString(new byte[]{}, 242) + throwable);

        }
    }

    @Override
    public void eventValue(Context context, String s, HashMap<String, String> hashMap, int i) {
    }

    @Override
    public void onPageStart(String s) {
        // Page start and page end each send the page name as the value under two different decoded
        // event names.
        SessionTracker.getInstance().trackSimpleEvent(StringDecryptKt.decryptString(new byte[]{}, 44), s);
    }

    @Override
    public void onPageEnd(String s) {
        SessionTracker.getInstance().trackSimpleEvent(StringDecryptKt.decryptString(new byte[]{}, 97), s);
    }

    @Override
    public void profileSignIn(String s) {
    }

    @Override
    public void profileSignIn(String s, String s1) {
    }

    @Override
    public void setAccountId(String s) {
        // The account id is stored through savePreferenceString.
        SessionTracker.getInstance().savePreferenceString(s);
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {

    }

    @Override
    public void pay(double v, double v1, int i) {
    }

    @Override
    public void pay(double i, String s, int i1, double v, int i2) {
    }

    @Override
    public void buy(String s, int i, double v) {
    }

    @Override
    public void use(String s, int i, double v) {
    }

    @Override
    public void bonus(double v, int i) {
    }

    @Override
    public void bonus(String s, int i, double v, int i1) {
    }

    @Override
    public void setPlayerLevel(int i) {
    }

    // level state: 0 = start, 1 = finish, -1 = fail
    @Override
    public void startLevel(String level) {
        // Starting a level passes an empty third argument. finishLevel and failLevel pass their
        // second argument through unchanged.
        SessionTracker.getInstance().trackLevel(0, level, "");
    }

    @Override
    public void finishLevel(String levelName, String level) {
        SessionTracker.getInstance().trackLevel(1, levelName, level);
    }

    @Override
    public void failLevel(String s, String s1) {
        SessionTracker.getInstance().trackLevel(-1, s, s1);
    }

    @Override
    public void realTimeUpload(String eventName, HashMap<String, Object> parameters) {
        // realTimeUpload puts the event in a queue through enqueueEvent, while crashUpload sends
        // the same kind of map through flushEvent.
        SessionTracker.getInstance().enqueueEvent(eventName, parameters);
    }

    @Override
    public void trackCommonParameter(Map<String, Object> parameters) {
        SessionTracker.getInstance().addGlobalParams(parameters);
    }

    @Override
    public void trackCustomParameter(String s) {
        // The custom parameter string is set as the user id.
        SessionTracker.getInstance().setUserId(s);
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {
        SessionTracker.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        SessionTracker.getInstance().onAppResumed();
    }

    @Override
    public void onDestroy(Activity activity) {
        SessionTracker.getInstance().flush();
    }

    @Override
    public void onResume(Activity activity) {
        SessionTracker.getInstance().onActivityCreated(activity);
    }

    @Override
    public void profileSignOff() {
    }

    /**
     * Always returns true. An exception thrown by SessionTracker.init propagates to the caller
     * instead of producing false.
     */
    @Override
    public boolean init(Context paramContext) {
        SessionTracker.getInstance().init(paramContext);
        return true;
    }
}
