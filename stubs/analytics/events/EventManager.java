// Stand-in for an analytics SDK's event manager (analytics.events.EventManager; not served by any registry): the
// analytics manager forwards key behaviour events to it when present. Here it is present and sends nothing.
package analytics.events;

import java.util.HashMap;

public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void keyBehaviorEvent(String eventName, HashMap<String, String> value) {
    }

    private int activeFlag;

    /** Starts the SDK's event collection again (the device-info provider's refresh); nothing to start here. */
    public void init() {
    }

    /** The SDK's log level / active flag, as the device-info provider sets it and the rule engine reads it. */
    public void setActiveFlag(int flag) {
        activeFlag = flag;
    }

    public int getActiveFlag() {
        return activeFlag;
    }

    /** Events and payments as the analytics facade reports them; nothing is sent. */
    public void event(String eventName, String value) {
    }

    public void event(String eventName, HashMap<String, String> params) {
    }

    public void pay(double money, double coin, int source) {
    }

    public void pay(double money, String item, int number, double price, int source) {
    }
}
