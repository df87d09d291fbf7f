/*
 * Relays app lifecycle, gameplay and analytics calls to a list of AnalyticsBase listeners, and
 * forwards some events to EventManager through sendToSdk. Listeners are created by reflection from
 * class names found in XML configs when applicationAttachBaseContext runs, so any call made
 * earlier reaches no listener. Events that carry a parameter map are queued in pendingEvents and
 * handled by a background worker thread that init starts. The worker drains the queue, adds
 * launch-timing parameters, copies each map and hands it to every listener and to sendToSdk. Most
 * other methods call the listeners directly on the caller's thread.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.sdk.core.base.app.AppHolder;
import app.config2.ConfigManager;
import app.util.ConfigLoader;
import app.util.KvStore;
import app.util.LaunchTimer;
import app.util.LogUtil;
import app.sdk.core.util.singleton.Singleton;
import analytics.events.EventManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AnalyticsManager extends Singleton {
    /**
     * The same decoded value is used as the event-name prefix that event(Context, String) checks.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, 126);

    // region Member Variables
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>();
    /**
     * Filled only by loadListener, in config order. It is read without locking from both the
     * worker thread and callers' threads.
     */
    private final List<AnalyticsBase> listeners = new ArrayList<>();
    /**
     * -1 means EventManager has not yet been probed; sendToSdk sets 0 or 1 on its first call.
     */
    private int trackerState = -1; // 0 = Detected - SDK NOT Present, 1 = Detected - SDK IS Present
    /**
     * Keeps init to a single run, so worker.start() is never called twice; a second start would
     * throw IllegalThreadStateException.
     */
    private boolean initialized = false;
    /**
     * Runs forever once started. It takes a snapshot under the pendingEvents lock and dispatches
     * outside it, so event() callers are not blocked while listeners run.
     */
    private Thread worker = new Thread() {
        @Override
        public void run() {
            super.run();

            // Reused on every pass. If AppHolder.getCurrent() throws, the list is not cleared, and
            // the same entries are sent again on the next pass together with newer ones.
            ArrayList<Map.Entry<String, HashMap<String, String>>> list = new ArrayList<>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        list.addAll(pendingEvents);
                        pendingEvents.clear();
                    }

                    if (list.size() > 0) {
                        Application app = AppHolder.getCurrent().getApplication();
                        dispatchEvents(app, list);
                        list.clear();
                    }

                    synchronized (worker) {
                        // an event queued since the drain above notified no one: wait only when none is pending
                        if (pendingEvents.isEmpty()) worker.wait();
                    }
                    // Events queued during this pause are drained together on the next pass.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                  String str_message = StringDecoder.decode(new byte[]{}, 1) + e;
                  LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 175), str_message);
                }
            }
        }
    };
    // endregion

    // region Private Functions

    private void dispatchEvents(Application app, ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents) {
        try {
            // Called with the worker's snapshot list, which is a different object from the
            // pendingEvents field it shadows.
            if (pendingEvents.isEmpty()) {
                return;
            }

            Iterator<Map.Entry<String, HashMap<String, String>>> iterator = pendingEvents.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, HashMap<String, String>> pair = iterator.next();
                String eventName = pair.getKey();
                HashMap<String, String> eventParam = pair.getValue();

                // Adds keys to the queued map in place before the copy, so listeners and the SDK
                // both see the extra parameters.
                sdkExtendParameters(eventName, eventParam);

                // One copy is shared by every listener and then by sendToSdk, so a change made by
                // one listener is seen by the listeners after it and by the SDK.
                HashMap<String, String> eventCopy = new HashMap<>(eventParam);

                String TAG = StringDecryptKt.decrypt(new byte[]{}, 54);
                LogUtil.logDebugTrace(TAG, StringDecoder.decode(new byte[]{}, 245) + eventName);

                for (AnalyticsBase analyticsBase : listeners) {
                    analyticsBase.event(app.getApplicationContext(), eventName, eventCopy);
                }

                sendToSdk(eventName, eventCopy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
          LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{}, 195), StringDecryptKt.decrypt(new byte[]{}, 151) + e);
        }
    }

    /**
     * Collects one class name per config. The name is the text of the first element with the
     * decoded tag name, and duplicates are skipped. If configs is null or empty, no listener is
     * loaded.
     */
    private void loadListeners(Context context) {
        List<String> listenerNames = new ArrayList<>();

        try {
            String mode = ConfigManager.getShared().decrypt(StringDecoder.decode(new byte[]{}, 254));
            List<String> configs = ConfigLoader.loadConfigsByMode(context, mode);
            if (configs == null || configs.size() == 0)
                return;

            for (String config : configs) {
                // Create document
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Entity references are left as nodes rather than replaced by their text.
                documentBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                // getBytes() uses the platform default charset.
                InputStream is = new ByteArrayInputStream(config.getBytes());
                Document document = documentBuilder.parse(is);
                Element rootElement = document.getDocumentElement();

                if (rootElement != null) {
                    NodeList nodeList = rootElement.getElementsByTagName(StringDecoder.decode(new byte[]{}, 175));
                    // item(0) returns null when the tag is absent, which the null check below
                    // handles.
                    Element element = (Element) nodeList.item(0);

                    if (element != null && !listenerNames.contains(element.getTextContent())) {
                        listenerNames.add(element.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        for (String className : listenerNames) {
            loadListener(className, context);
        }
    }

    /**
     * Loads the class through this class's loader and keeps it only if it is assignable to
     * AnalyticsBase. It needs an accessible no-argument constructor; any failure is ignored and
     * the class is skipped.
     */
    private void loadListener(String className, Context context) {
        if (className == null) {
            return;
        }

        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class<AnalyticsBase> klass = AnalyticsBase.class;
            Class<?> c = classLoader.loadClass(className);
            if (klass.isAssignableFrom(c)) {
                AnalyticsBase aSDKClass = (AnalyticsBase) c.newInstance();
                listeners.add(aSDKClass);
                return;
            }
        } catch (Exception e) {}
    }
    // endregion

    // region Public Functions

    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) Singleton.getInstance(AnalyticsManager.class);
    }

    /**
     * Probes EventManager only once, on whichever thread calls first. If getInstance throws
     * anything, for example when the class cannot be loaded, the state stays 0 and later calls
     * skip the SDK.
     */
    public void sendToSdk(String eventName, HashMap<String, String> value) {

        if (this.trackerState == -1) {
            // Set before the probe so that a throw leaves 0 and the probe is never retried.
            this.trackerState = 0;

            try {
                // If not exist, will throw exception
                EventManager eventManager = EventManager.getInstance();
                this.trackerState = 1;

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Tracker is present
        if (this.trackerState == 1) {
            EventManager eventManager = EventManager.getInstance();
            eventManager.keyBehaviorEvent(eventName, value);
        }
    }

    /**
     * The lifecycle relays below call listeners in list order with no catch, so an exception stops
     * the later listeners and reaches the caller.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onResume(activity);
        }
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        // Loads before dispatching so that new listeners receive this callback. A second call adds
        // the configured listeners again, because names are only de-duplicated within one call.
        loadListeners(application);

        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.applicationOnCreate(application);
        }
    }

    public void bonus(double v, int i) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.bonus(v, i);
        }
    }

    public void bonus(String s, int i, double v, int i2) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.bonus(s, i, v, i2);
        }
    }

    public void buy(String s, int i, double v) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.buy(s, i, v);
        }
    }

    /**
     * A throw from one listener is caught and logged, but the listeners after it are skipped.
     */
    public void crashUpload(String message, HashMap<String, Object> params) {
        try {
            for (AnalyticsBase analyticsBase : listeners) {
                analyticsBase.crashUpload(message, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void event(Context context, String s) {
        // Names with the prefix go through the queued map path with an empty map. Other names go
        // to listeners synchronously, then to the SDK with a null map.
        if (!TextUtils.isEmpty(s) && s.startsWith(StringDecoder.decode(new byte[]{}, 126))) {
            event(context, s, new HashMap<String, String>());
        } else {
            for (AnalyticsBase analyticsBase : listeners) {
                analyticsBase.event(context, s);
            }

            sendToSdk(s, null);
        }
    }

    public void event(Context context, String s, String s2) {
        // A null value falls back to the single-argument form.
        if (s2 == null) {
            event(context, s);
        } else {
            for (AnalyticsBase analyticsBase : listeners) {
                analyticsBase.event(context, s, s2);
            }

            // The map is keyed by the event name itself: event(ctx, "x", "y") sends {"x": "y"} to
            // the SDK.
            HashMap<String, String> map = new HashMap<>(1);
            map.put(s, s2);
            sendToSdk(s, map);
        }
    }

    /**
     * Copies eventParam so the caller may reuse its map. A null map throws in the HashMap
     * constructor; that error is logged and the event is dropped. Events queued before init wait
     * until the worker's first drain.
     */
    public void event(Context context, String eventName, HashMap<String, String> eventParam) {
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<>(eventName, new HashMap<String, String>(eventParam)));
            }

            synchronized (worker) {
                worker.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 144) + e);
        }
    }

    /**
     * Goes to listeners only, not to the SDK.
     */
    public void eventValue(Context context, String s, HashMap<String, String> stringStringHashMap, int i) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.eventValue(context, s, stringStringHashMap, i);
        }
    }

    public void failLevel(String s, String s2) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.failLevel(s, s2);
        }

        // The SDK receives a decoded prefix followed by s; s2 reaches only the listeners.
        sendToSdk(StringDecoder.decode(new byte[]{}, 238) + s, null);
    }

    public void finishLevel(String s, String s2) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.finishLevel(s, s2);
        }

        sendToSdk(StringDecoder.decode(new byte[]{}, 234) + s, null);
    }

    /**
     * The worker starts here, so queued events are not delivered until init runs. Listeners must
     * already be loaded to receive init.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;

            if (worker != null)
                worker.start();

            for (AnalyticsBase analyticsBase : listeners) {
                analyticsBase.init(context);
            }

            int isFirstLaunch = KvStore.getInt(StringDecoder.decode(new byte[]{}, 227), 0);
            // The stored int defaults to 0 when absent. In that case the method stores 1 and sends
            // an extra event before the event sent on every init.
            if (isFirstLaunch == 0) {
                KvStore.putInt(StringDecryptKt.decrypt(new byte[]{}, 201), 1);
                event(context, StringDecoder.decode(new byte[]{}, 172));
            }
            event(context, StringDecoder.decode(new byte[]{}, 244));
        }
    }

    /**
     * Adds the values returned by DeviceInfo to the caller's own map when one is given; numbers
     * become strings, for example 57 becomes "57". The map goes to listeners synchronously,
     * skipping the queue, sdkExtendParameters and the SDK.
     */
    public void limitedEvent(Context context, String eventName, HashMap<String, String> eventParam) {
        if (eventParam == null) {
            eventParam = new HashMap<>();
        }

        String ssid = DeviceInfo.getWifiSsid();
        eventParam.put(StringDecoder.decode(new byte[]{}, 253), ssid);

        String vol = DeviceInfo.getMusicVolume() + "";
        eventParam.put(StringDecryptKt.decrypt(new byte[]{}, 70), vol);

        String pluged = DeviceInfo.getPlugType() + "";
        eventParam.put(StringDecryptKt.decrypt(new byte[]{}, 196), pluged);

        String batteryLevel = DeviceInfo.getBatteryLevel() + "";
        eventParam.put(StringDecryptKt.decrypt(new byte[]{}, 65), batteryLevel);

        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.event(context, eventName, eventParam);
        }
    }

    public void onPageEnd(String pageName) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onPageEnd(pageName);
        }
    }

    public void onPageStart(String pageName) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.onPageStart(pageName);
        }
    }

    public void pay(double v, double v2, int i) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.pay(v, v2, i);
        }
    }

    public void pay(double v, String s, int i, double v2, int i2) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.pay(v, s, i, v2, i2);
        }
    }

    public void profileSignIn(String s) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.profileSignIn(s);
        }
    }

    public void profileSignIn(String s, String s2) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.profileSignIn(s, s2);
        }
    }

    public void profileSignOff() {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.profileSignOff();
        }
    }

    /**
     * As with crashUpload, a failing listener is logged and the rest are skipped.
     */
    public void realTimeUpload(String eventName, HashMap<String, Object> params) {
        try {
            for (AnalyticsBase analyticsBase : listeners) {
                analyticsBase.realTimeUpload(eventName, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to names with the decoded prefix, and changes the given map. When more than 40
     * seconds have passed, it stores "40" plus a marker pair; otherwise it stores the actual
     * seconds under another key. For example, 75 s gives "40", the marker and "75000", while 12 s
     * gives "12" and "12000".
     */
    public void sdkExtendParameters(String eventName, HashMap<String, String> eventParam) {
        try {
            if (TextUtils.isEmpty(eventName) || !eventName.startsWith(StringDecoder.decode(new byte[]{}, 125))) {
                return;
            }
            final int secondsSinceLaunch = LaunchTimer.getDefault().secondsSinceLaunch();
            if (secondsSinceLaunch > 40) {
                eventParam.put(StringDecoder.decode(new byte[]{}, 58), "" + 40);
                eventParam.put(StringDecryptKt.decrypt(new byte[]{}, 120), StringDecryptKt.decrypt(new byte[]{}, 64));
            } else {
                eventParam.put(StringDecoder.decode(new byte[]{}, 210), "" + secondsSinceLaunch);
            }
            // Always uses the uncapped value. The int product wraps past 2147483 seconds.
            eventParam.put(StringDecoder.decode(new byte[]{}, 130), "" + secondsSinceLaunch * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> strings) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.setFirstLaunchEvent(context, strings);
        }
    }

    public void setOpenGLContext(GL10 gl10) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.setOpenGLContext(gl10);
        }
    }

    public void setPlayerLevel(int i) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.setPlayerLevel(i);
        }

        // The SDK name is a decoded prefix followed by the level number.
        sendToSdk(StringDecryptKt.decrypt(new byte[]{}, 11) + i, null);
    }

    public void startLevel(String s) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.startLevel(s);
        }

        sendToSdk(StringDecryptKt.decrypt(new byte[]{}, 230) + s, null);
    }

    /**
     * Listeners receive the map as given, without copying.
     */
    public void trackCommonParameter(Map<String, Object> map) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.trackCommonParameter(map);
        }
    }

    public void trackCustomParameter(String s) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.trackCustomParameter(s);
        }
    }

    public void use(String s, int i, double v) {
        for (AnalyticsBase analyticsBase : listeners) {
            analyticsBase.use(s, i, v);
        }
    }

    // endregion
}
