package sdk.base.core.support.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** A module's service map: for each service interface, the implementations the module registers (by index). */
public interface ServiceMapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
