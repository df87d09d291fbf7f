package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Abstract contract for an analytics backend. Every event, payment, item, level, profile and
 * lifecycle method is abstract, so each subclass must implement it. The hooks from setAccountId
 * onward have empty bodies, so a subclass overrides only the ones it supports. The class holds no
 * state.
 */
public abstract class AnalyticsBase {
    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String event, String label);

    public abstract void event(Context context, String s, HashMap<String, String> hashMap);

    /**
     * Same as the map-based event overload, plus an integer value. Nothing here limits its range
     * or checks the map for null.
     */
    public abstract void eventValue(Context context, String eventName, HashMap<String, String> hashMap, int value);

    /**
     * The two pay overloads take plain numbers and a type code with no validation, so any checks
     * on amounts are left to the implementer.
     */
    public abstract void pay(double doubleCount, double yuanCount, int amountTypeCoin);

    public abstract void pay(double applePayAmount, String iapid, int iapCount, double virtualCurrencyAmount, int virCurrencyType);

    public abstract void buy(String item, int itemnumber, double priceInVirtualCurrency);

    public abstract void use(String item, int itemnumber, double priceInVirtualCurrency);

    public abstract void bonus(double virtualCurrencyAmount, int bonusReason);

    public abstract void bonus(String virtualCurrencyAmount, int itemnumber, double priceInVirtualCurrency, int bonusReason);

    public abstract void failLevel(String event, String label);

    public abstract void finishLevel(String eventName, String eventValue);

    public abstract void startLevel(String eventName);

    public abstract void profileSignIn(String uid);

    public abstract void profileSignIn(String provider, String uid);

    public abstract void profileSignOff();

    public abstract void setPlayerLevel(int level);

    /**
     * Android calls attachBaseContext before Application.onCreate, so when these are wired to
     * those callbacks, applicationAttachBaseContext runs first.
     */
    public abstract void applicationOnCreate(Application application);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public abstract void setDebugMode(boolean mode);

    public abstract void setOpenGLContext(GL10 gl);

    /**
     * The meaning of the boolean result is left to each implementer.
     */
    public abstract boolean init(Context context);

    /**
     * Optional hook. The default ignores its argument, so calling it on a subclass that does not
     * override it silently does nothing.
     */
    public void setAccountId(String accountId) {
    }

    public void setFirstLaunchEvent(Context context, List<String> argList) {
    }

    public void trackCommonParameter(Map<String, Object> commonParameter) {
    }

    public void trackCustomParameter(String eventId) {
    }

    public void onPageStart(String pageId) {
    }

    public void onPageEnd(String pageId) {
    }

    /**
     * Both upload hooks default to doing nothing, so events sent to a backend that does not
     * override them are dropped without error.
     */
    public void realTimeUpload(String eventId, HashMap<String, Object> props) {
    }

    public void crashUpload(String criticalEvent, HashMap<String, Object> props) {
    }
}
