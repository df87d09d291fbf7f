/*
 * Keeps one instance per subclass in a shared static map, built on first request through the
 * no-argument constructor even when it is private; getInstance is synchronized so concurrent first
 * calls cannot build two.
 */
package app.sdk.core.util.singleton;

import java.util.HashMap;
import java.util.Map;

/** Base of the managers kept one per class: getInstance(Class) creates it on first use. */
public abstract class Singleton {
    private static final Map<Class<?>, Singleton> instances = new HashMap<>();

    public static synchronized Singleton getInstance(Class<? extends Singleton> clazz) {
        Singleton instance = instances.get(clazz);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<? extends Singleton> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // If construction fails, nothing is stored, so a later call tries again.
                throw new IllegalStateException(e);
            }
            instances.put(clazz, instance);
        }
        return instance;
    }
}
