// Stand-in for the Kuaishou ad SDK's component lookup (obfuscated d, not served by any registry): finds a registered component by its type.
package com.kwad.sdk.components;

public class d {
    public static <T> T f(Class<T> type) {
        return ComponentRegistry.get(type);
    }
}
