// Stand-in for the Kuaishou ad SDK's component registry (not served by any registry): the SDK's components register
// their implementations by interface and the other parts look them up; a registry instance also collects a page's
// JS bridge handlers.
package com.kwad.sdk.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentRegistry {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();
    private final List<Object> handlers = new ArrayList<>();

    public static <T> void register(Class<T> type, T impl) {
        if (impl == null) {
            COMPONENTS.remove(type);
        } else {
            COMPONENTS.put(type, impl);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }

    public void register(Object handler) {
        handlers.add(handler);
    }

    public void registerJsHandler(Object handler) {
        handlers.add(handler);
    }

    public ComponentRegistry addHandler(Object handler) {
        handlers.add(handler);
        return this;
    }

    public List<Object> getHandlers() {
        return handlers;
    }
}
