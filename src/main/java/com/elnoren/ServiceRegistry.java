/*
 * Supplies a fixed service map for the ServiceMapProvider contract, keyed by interface class, with
 * implementations indexed by integer slot.
 */
package com.elnoren;

import android.util.SparseArray;

import java.util.HashMap;

import app.plugin.lifecycle.LifecycleServiceImpl;
import sdk.base.core.support.registry.ServiceMapProvider;
import sdk.listener.ActivityCallbacks;

public final class ServiceRegistry implements ServiceMapProvider {

    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        // Runs once at class load and registers a LifecycleServiceImpl in slot 0 for
        // ActivityCallbacks.
        SparseArray<Object> activityCallbacks = new SparseArray<>();
        activityCallbacks.put(0, new LifecycleServiceImpl());
        services.put(ActivityCallbacks.class, activityCallbacks);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared static map itself, so a caller's changes affect every later reader.
        return services;
    }
}
