package com.bykv.vk.openvk.api.proto;

// Stand-in for the CSJ (Pangle) ad SDK's ValueSet (not served by any registry): the value set of its bridge protocol
import android.util.SparseArray;

/** Typed values keyed by int, backed by a SparseArray. */
public interface ValueSet {
    interface ValueGetter<T> {
        T get();
    }

    SparseArray<Object> sparseArray();

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    boolean containsKey(int key);

    boolean isEmpty();

    int size();
}
