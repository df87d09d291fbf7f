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
}
