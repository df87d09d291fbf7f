/*
 * Puts go into one SparseArray that build() wraps without copying, so later puts still show in a
 * set already built. Each read resolves a stored ValueGetter first, and gives the default when the
 * value has another type.
 */
package sdk.bridge.proto.value.builder.impl;

// Stand-in for the CSJ (Pangle) ad SDK's ValueSetBuilder (not served by any registry): the value set builder of its bridge protocol
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Builds a ValueSet over a SparseArray; a ValueGetter stored under a key is read through on access. */
public class ValueSetBuilder {
    public static final ValueSet DEFAULT_VALUES = new Values(new SparseArray<>());
    private final SparseArray<Object> data;

    private ValueSetBuilder(SparseArray<Object> data) { this.data = data; }

    public static ValueSetBuilder create() { return new ValueSetBuilder(new SparseArray<>()); }

    public static ValueSetBuilder from(SparseArray<Object> data) {
        SparseArray<Object> copy = new SparseArray<>();
        if (data != null) for (int i = 0; i < data.size(); i++) copy.put(data.keyAt(i), data.valueAt(i));
        return new ValueSetBuilder(copy);
    }

    public ValueSetBuilder putObject(int key, Object value) { data.put(key, value); return this; }

    public ValueSetBuilder putString(int key, String value) { data.put(key, value); return this; }

    public ValueSetBuilder putInt(int key, int value) { data.put(key, value); return this; }

    public ValueSetBuilder putLong(int key, long value) { data.put(key, value); return this; }

    public ValueSetBuilder putBoolean(int key, boolean value) { data.put(key, value); return this; }

    public ValueSet build() { return new Values(data); }

    static final class Values implements ValueSet {
        private final SparseArray<Object> data;

        Values(SparseArray<Object> data) { this.data = data; }

        private Object raw(int key) {
            Object v = data.get(key);
            return v instanceof ValueGetter ? ((ValueGetter<?>) v).get() : v;
        }

        @Override public SparseArray<Object> sparseArray() { return data; }
        @Override public int intValue(int key) { return intValue(key, 0); }
        @Override public int intValue(int key, int d) { Object v = raw(key); return v instanceof Number ? ((Number) v).intValue() : d; }
        @Override public long longValue(int key) { Object v = raw(key); return v instanceof Number ? ((Number) v).longValue() : 0L; }
        @Override public boolean booleanValue(int key) { return booleanValue(key, false); }
        @Override public boolean booleanValue(int key, boolean d) { Object v = raw(key); return v instanceof Boolean ? (Boolean) v : d; }
        @Override public String stringValue(int key) { return stringValue(key, null); }
        @Override public String stringValue(int key, String d) { Object v = raw(key); return v instanceof String ? (String) v : d; }
        @Override public <T> T objectValue(int key, Class<T> type) { Object v = raw(key); return type != null && type.isInstance(v) ? type.cast(v) : null; }
        @Override public boolean containsKey(int key) { return data.indexOfKey(key) >= 0; }
        @Override public boolean isEmpty() { return data.size() == 0; }
        @Override public int size() { return data.size(); }
    }
}
