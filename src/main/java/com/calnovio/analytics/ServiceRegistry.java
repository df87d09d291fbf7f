package com.calnovio.analytics;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.listener.Hook;
import sdk.base.core.support.registry.ServiceMapProvider;
import app.callback2.ActivityLifecycleService;

public final class ServiceRegistry implements ServiceMapProvider {

    private static final HashMap<Class, SparseArray<Object>> map = new HashMap<>();

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return map;
    }

    static {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new ActivityLifecycleService());
        map.put(Hook.class, array);
    }

}
