// Stand-in for the Kuaishou ad SDK's Preconditions (not served by any registry).
package com.kwad.sdk.utils;

public class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void checkAllNotNull(Object... values) {
        for (Object v : values) checkNotNull(v);
    }

    public static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException();
    }

    public static void checkArgument(String value, String message) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
    }
}
