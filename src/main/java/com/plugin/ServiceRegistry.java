/*
 * Provides a static map from a class to indexed service objects. It holds one entry, Registry
 * mapped to an AppInitializer at index 0, built once when the class loads.
 */
package com.plugin;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.listener.Registry;
import sdk.base.core.support.registry.ServiceMapProvider;
import app.init.AppInitializer;

public final class ServiceRegistry implements ServiceMapProvider {

    private final static HashMap<Class, SparseArray<Object>> serviceMap
            = new HashMap<Class, SparseArray<Object>>();
    static {
        SparseArray<Object> Init =
                new SparseArray<Object>();
        Init.put(0, new AppInitializer());
        serviceMap.put(Registry.class, Init);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the same mutable map on every call, so a change made by any caller is seen by
        // all.
        return serviceMap;
    }
}
