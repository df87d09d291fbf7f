package app.activityresult.fragment;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

import app.activityresult.component.ComponentIndex;
import app.activityresult.component.ComponentInfo;
import app.activityresult.logging.Instantiator;

/**
 * A registry that aggregates all available {@link FragmentConfig} components.
 *
 * <p>This class collects components based on their {@link ComponentInfo} configuration and
 * provides utility methods to obtain sorted queues of instances for execution.</p>
 */
public class ModuleRegistry {

    /**
     * Cache of strongly referenced FragmentConfig instances.
     */
    public static final Map<Class<? extends FragmentConfig>, FragmentConfig> instances = new ArrayMap<>();

    /**
     * Cache of weakly referenced FragmentConfig instances.
     * <p>Instances in this map may be reclaimed by GC.</p>
     */
    public static final Map<Class<? extends FragmentConfig>, WeakReference<FragmentConfig>> weakInstances = new ArrayMap<>();

    /**
     * Set of all auto-registered FragmentConfig classes extracted from the registered components.
     * Populated during static initialization.
     */
    public static final Set<Class<? extends FragmentConfig>> classes = new ArraySet<>();

    static {
        // Scan all registered components and populate the class set with auto-registered modules.
        for (Map.Entry<Object, ComponentInfo> entry : ComponentIndex.getComponents().entrySet()) {
            if (!entry.getValue().isAutoRegistered()) continue;
            if (entry.getKey() instanceof String) {
                classes.add(classForName((String) entry.getKey()));
            } else {
                //noinspection unchecked
                classes.add((Class<FragmentConfig>) (Class) entry.getKey());
            }
        }
    }

    /**
     * Retrieves the class of a FragmentConfig component by its string name.
     *
     * @param name the string identifier of the component.
     * @return the matching FragmentConfig class, or {@code null} if not found.
     */
    public static Class<? extends FragmentConfig> classForName(String name) {
        ComponentInfo component = ComponentIndex.getComponents().get(name);
        if (component != null) {
            //noinspection unchecked
            return (Class<? extends FragmentConfig>) component.getComponentClass();
        }
        return null;
    }

    /**
     * Retrieves or creates a FragmentConfig instance of the given class.
     * Instances are created using configured lookup or fallback reflection.
     *
     * @param clazz the class of the component to instantiate.
     * @return a ready-to-use FragmentConfig instance.
     */
    @SuppressWarnings("unchecked")
    public static FragmentConfig getInstance(Class<? extends FragmentConfig> clazz) {
        FragmentConfig instance = instances.get(clazz);
        if (instance == null) {
            if (weakInstances.containsKey(clazz)) {
                instance = weakInstances.get(clazz).get();
            }
        }
        if (instance == null) {
            synchronized (ModuleRegistry.class) {
                instance = instances.get(clazz);
                if (instance == null) {
                    if (weakInstances.containsKey(clazz)) {
                        instance = weakInstances.get(clazz).get();
                    }
                }
                if (instance == null) {
                    ComponentInfo info = ComponentIndex.getComponents().get(clazz);
                    if (info == null) {
                        info = ComponentInfo.of(ComponentInfo.DEFAULT_TYPE);
                        info.init(clazz, null, 0, false, 0);
                        ComponentIndex.getComponents().put(clazz, info);
                    }
                    instance = info.getLookup() == null ? null :
                            (FragmentConfig) info.getLookup().create(null);
                    if (instance == null) {
                        instance = Instantiator.create(clazz);
                    }
                    // Cache type 2 keeps a strong reference, 1 a weak one; other values are not cached.
                    if (info.getCacheType() == 2) {
                        instances.put(clazz, instance);
                    } else if (info.getCacheType() == 1) {
                        weakInstances.put(clazz, new WeakReference<>(instance));
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Creates a sorted queue of all auto-registered FragmentConfig components
     * based on their priority order.
     */
    @NonNull
    public static Queue<FragmentConfig> createSortedQueue() {
        Set<Class<? extends FragmentConfig>> classSet = new ArraySet<>(classes);
        Queue<FragmentConfig> queue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends FragmentConfig> clazz : classSet) {
            queue.add(getInstance(clazz));
        }
        return queue;
    }

    /**
     * Creates a queue of FragmentConfig components based on dependency declarations and priority.
     */
    @NonNull
    public static Queue<FragmentConfig> createQueueFor(@NonNull ComponentInfo component) {
        Set<Class<? extends FragmentConfig>> classSet = new ArraySet<>();
        Class<? extends FragmentConfig>[] deps = component.getDependencies();
        if (deps != null) {
            classSet.addAll(Arrays.asList(deps));
        }
        String[] names = component.getDependencyNames();
        if (names != null) {
            for (String name : names) {
                classSet.add(classForName(name));
            }
        }
        Queue<FragmentConfig> queue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends FragmentConfig> clazz : classSet) {
            queue.add(getInstance(clazz));
        }
        return queue;
    }

    /**
     * Comparator for ordering FragmentConfig components by defined execution priority.
     */
    public static class PriorityComparator implements Comparator<FragmentConfig> {
        @Override
        public int compare(FragmentConfig o1, FragmentConfig o2) {
            int p1 = ComponentIndex.getComponents().get(o1.getClass()).getOrder();
            int p2 = ComponentIndex.getComponents().get(o2.getClass()).getOrder();
            // Components with a larger order value are polled first.
            return p2 - p1;
        }
    }
}
