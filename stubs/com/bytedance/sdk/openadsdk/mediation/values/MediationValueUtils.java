package com.bytedance.sdk.openadsdk.mediation.values;

// Stand-in for the CSJ (Pangle) ad SDK's MediationValueUtils (not served by any registry): value helpers of its mediation bridge
public class MediationValueUtils {
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type != null && type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /** Handed a function id and its arguments; the base answers nothing. */
    public <T> T applyFunction(int functionId, android.util.SparseArray<Object> data, Class<T> returnType) { return null; }
}
