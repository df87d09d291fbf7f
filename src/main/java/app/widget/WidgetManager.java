package app.widget;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.runtime.EventReporter;
import app.feature.widget.bridge.WidgetBridge;

/**
 * The app's red-packet widget manager: which activity a widget tap opens, the campaign the widgets are tied to, and
 * the widget actions (add, delete) reported to the app's event reporter and bridge.
 */
public final class WidgetManager {
    public static final String TAG = "WidgetManager";

    /** The activity a widget tap opens; when null the widgets look up the app's entry activity. */
    public static Class<?> mainClass;
    public static WidgetAdInfo adInfo;
    public static WidgetAdInfo currentAdInfo;
    public static WidgetAdInfo currentAd;

    private static String lastAction;

    private WidgetManager() {
    }

    public static void handleWidgetAction(Context context, String action, String param) {
        lastAction = action;
        Map<String, Object> params = new HashMap<>();
        params.put("param", param);
        EventReporter.reportEvent(action, params);
        WidgetBridge.sendWidgetEvent(context, action);
    }

    public static String getLastAction() {
        return lastAction;
    }
}
