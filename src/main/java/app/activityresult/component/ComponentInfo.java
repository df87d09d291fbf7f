package app.activityresult.component;

import android.content.Context;
import android.content.Intent;

import app.activityresult.fragment.FragmentConfig;
import app.activityresult.fragment.ReadyListener;

/**
 * What the route table knows of one component: a page reached by route name (activity, fragment, view or an
 * asynchronous target), a service implementation, or an interceptor ({@link FragmentConfig}).
 */
public class ComponentInfo {
    public static final int DEFAULT_TYPE = 0;
    /** Actions of a route: 1 activity, 2 fragment, 3 view, 4 asynchronous target. */
    public static final int ACTIVITY = 1, FRAGMENT = 2, VIEW = 3, ASYNC = 4;

    /** Creates the component's instance (a fragment, view, service or interceptor). */
    public interface Lookup {
        Object create(Object arg);

        default Object lookup(Context context) {
            return create(context);
        }
    }

    private final int type;
    private String name;
    private int action;
    private String className;
    private Class<?> componentClass;
    private Lookup lookup;
    private int order;
    private boolean autoRegistered;
    private int cacheType;
    private boolean async;
    private int host;
    private Intent intent;
    private ReadyListener listener;
    private Class<? extends FragmentConfig>[] dependencies;
    private String[] dependencyNames;

    protected ComponentInfo(int type) {
        this.type = type;
    }

    public static ComponentInfo of(int type) {
        return new app.routing.core.component.ComponentInfo(type);
    }

    /** A route: {@code name} opens {@code className} by {@code action}. */
    public static ComponentInfo route(String name, int action, String className) {
        ComponentInfo info = of(DEFAULT_TYPE);
        info.name = name;
        info.action = action;
        info.className = className;
        info.lookup = arg -> {
            Class<?> target = info.getTargetClass();
            return target == null ? null : app.activityresult.logging.Instantiator.create(target);
        };
        return info;
    }

    /** An interceptor or service class: its lookup, order, auto registration and cache type (0 none, 1 weak, 2 strong). */
    public ComponentInfo init(Class<?> clazz, Lookup lookup, int order, boolean autoRegistered, int cacheType) {
        this.componentClass = clazz;
        this.className = clazz == null ? null : clazz.getName();
        this.lookup = lookup;
        this.order = order;
        this.autoRegistered = autoRegistered;
        this.cacheType = cacheType;
        return this;
    }

    public int getType() { return type; }
    public String getName() { return name; }
    public int getAction() { return action; }
    public String getClassName() { return className; }
    public Lookup getLookup() { return lookup; }
    public int getOrder() { return order; }
    public boolean isAutoRegistered() { return autoRegistered; }
    public int getCacheType() { return cacheType; }
    public boolean isAsync() { return async; }
    public int getHost() { return host; }
    public Intent getIntent() { return intent; }
    public ReadyListener getListener() { return listener; }
    public Class<? extends FragmentConfig>[] getDependencies() { return dependencies; }
    public String[] getDependencyNames() { return dependencyNames; }

    public Class<?> getComponentClass() {
        return getTargetClass();
    }

    /** The class the route names, or null when it is not in this build. */
    public Class<?> getTargetClass() {
        if (componentClass == null && className != null) {
            try {
                componentClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return componentClass;
    }
}
