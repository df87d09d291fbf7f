package app.activityresult.binding;

import java.util.ArrayList;
import java.util.List;

import app.activityresult.component.ComponentIndex;
import app.activityresult.component.RouteTable;

/**
 * Looks up the implementations registered (@Service) for an interface, optionally by name; instances are cached
 * as each registration says.
 */
public class ServiceBinder<T> {
    private final Class<T> clazz;
    private String name = "";

    private ServiceBinder(Class<T> clazz) {
        this.clazz = clazz;
    }

    public static <T> ServiceBinder<T> of(Class<T> clazz) {
        return new ServiceBinder<>(clazz);
    }

    public ServiceBinder<T> withName(String name) {
        this.name = name == null ? "" : name;
        return this;
    }

    public ServiceBinder<T> setName(String name) {
        return withName(name);
    }

    public List<T> load() {
        ComponentIndex.load();
        List<T> result = new ArrayList<>();
        for (RouteTable.ServiceEntry entry : RouteTable.services(clazz)) {
            if (!name.isEmpty() && !name.equals(entry.name)) continue;
            Object instance = entry.instance();
            if (clazz.isInstance(instance)) result.add(clazz.cast(instance));
        }
        return result;
    }

    public List<T> getAll() {
        return load();
    }

    /** The first registered implementation, or null when none is in this build. */
    public T get() {
        List<T> all = load();
        return all.isEmpty() ? null : all.get(0);
    }

    public T getBound() {
        return get();
    }
}
