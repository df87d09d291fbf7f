package app.activityresult.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The index of components: routes by name, interceptors and services by class. Filled from {@link RouteTable}
 * when the router starts (AppSupport.init).
 */
public class ComponentIndex {
    private static final Map<Object, ComponentInfo> components = new ConcurrentHashMap<>();
    private static volatile boolean loaded;

    public static Map<Object, ComponentInfo> getComponents() {
        load();
        return components;
    }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        RouteTable.load(components);
    }

    /** The route registered for a name (the route names are the decoder tokens the callers pass). */
    public static ComponentInfo find(String name) {
        if (name == null) return null;
        ComponentInfo info = getComponents().get(name);
        return info != null && info.getName() != null ? info : null;
    }
}
