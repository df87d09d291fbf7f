/*
 * Gives analytics trackers a base that answers each AnalyticsBase call listed here with an empty
 * body. A subclass overrides only the events it reports, and the rest are silently dropped.
 */
package analytics.events;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import app.analytics.AnalyticsBase;

/**
 * The base the analytics trackers extend: the app's AnalyticsBase (the listener AnalyticsManager loads by class
 * name), with empty bodies for the calls a tracker does not take.
 */
public abstract class AnalyticsTracker extends AnalyticsBase {
    /**
     * The event and its value are discarded; a tracker that reports valued events has to override
     * this.
     */
    @Override
    public void eventValue(Context context, String eventName, HashMap<String, String> hashMap, int value) {
    }

    @Override
    public void buy(String item, int itemnumber, double priceInVirtualCurrency) {
    }

    @Override
    public void use(String item, int itemnumber, double priceInVirtualCurrency) {
    }

    @Override
    public void bonus(double virtualCurrencyAmount, int bonusReason) {
    }

    @Override
    public void bonus(String virtualCurrencyAmount, int itemnumber, double priceInVirtualCurrency, int bonusReason) {
    }

    @Override
    public void failLevel(String event, String label) {
    }

    @Override
    public void finishLevel(String eventName, String eventValue) {
    }

    @Override
    public void startLevel(String eventName) {
    }

    /**
     * Both sign-in forms are empty, so overriding one leaves the other doing nothing.
     */
    @Override
    public void profileSignIn(String uid) {
    }

    @Override
    public void profileSignIn(String provider, String uid) {
    }

    @Override
    public void profileSignOff() {
    }

    @Override
    public void setPlayerLevel(int level) {
    }

    /**
     * The application lifecycle hooks do nothing here; a tracker that needs setup at attach or
     * create overrides them.
     */
    @Override
    public void applicationOnCreate(Application application) {
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void setDebugMode(boolean mode) {
    }

    /**
     * The GL context is ignored; GL10 is the standard OpenGL ES binding.
     */
    @Override
    public void setOpenGLContext(GL10 gl) {
    }
}
