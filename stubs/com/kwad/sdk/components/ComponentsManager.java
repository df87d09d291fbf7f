// Stand-in for the Kuaishou ad SDK's ComponentsManager (not served by any registry): the SDK's optional components; none is installed.
package com.kwad.sdk.components;

public class ComponentsManager {
    public static <T> T get(Class<T> type) { return null; }
    public static boolean isDisabled(java.lang.String p0) { return false; }
}
