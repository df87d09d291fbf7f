package app.feature.widget.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.runtime.EventReporter;

/**
 * Carries the red-packet widgets' events into the app: a widget state is reported to the event reporter, and a
 * widget event (added, deleted) is broadcast inside the app's own package.
 */
public final class WidgetBridge {
    public static final String ACTION_WIDGET_EVENT = "app.widget.action.WIDGET_EVENT";
    public static final String EXTRA_EVENT = "event";

    /** The widget events. */
    public static final class Event {
        public static final String WIDGET_ADD = "widgetAdd";
        public static final String WIDGET_DEL = "widgetDel";
    }

    /** The widget events as the later widgets name them. */
    public static final class WidgetBridgeEntry {
        public static final String enableAction = Event.WIDGET_ADD;
        public static final String entryKey = Event.WIDGET_ADD;
        public static final String deleteAction = Event.WIDGET_DEL;
        public static final String widgetKey = Event.WIDGET_DEL;
    }

    private WidgetBridge() {
    }

    public static void reportWidgetState(Context context, String type, int state) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("state", state);
        EventReporter.reportEvent("widget_state", params);
    }

    public static void sendWidgetEvent(Context context, String event) {
        Intent intent = new Intent(ACTION_WIDGET_EVENT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        context.sendBroadcast(intent);
    }

    public static void reportEvent(Context context, String type, int state) {
        reportWidgetState(context, type, state);
    }

    public static void notifyBridge(Context context, String event) {
        sendWidgetEvent(context, event);
    }

    public static void dispatchEntry(Context context, String event) {
        sendWidgetEvent(context, event);
    }
}
