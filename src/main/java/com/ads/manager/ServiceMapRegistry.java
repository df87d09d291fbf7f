/*
 * Supplies a fixed service map in which the LifecycleListener key maps to one AnalyticsServiceImpl
 * stored at index 0, built once when the class initializes.
 */
package com.ads.manager;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.listener.LifecycleListener;
import sdk.base.core.support.registry.ServiceMapProvider;
import analytics.events.AnalyticsServiceImpl;

public final class ServiceMapRegistry implements ServiceMapProvider {

    private static final HashMap<Class, SparseArray<Object>> serviceMap = new HashMap();

    static {
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new AnalyticsServiceImpl());
        serviceMap.put(LifecycleListener.class, sparseArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared static map itself, so any change a caller makes is seen by every
        // later caller.
        return serviceMap;
    }
}
