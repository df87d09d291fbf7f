// Stand-in for the Kuaishou ad SDK's ComponentsRegistry (not served by any registry): the component registered for a
// type, through the SDK's component lookup.
package com.kwad.sdk.components;

public class ComponentsRegistry {
    public static <T> T getComponent(Class<T> type) {
        return d.f(type);
    }
    public static void register(java.lang.Class<com.kwad.components.core.offline.api.adwayne.AdWaynePlayerApi> p0, com.kwad.components.offline.adwayne.AdWaynePlayerAdapter p1) { }
    public static void register(java.lang.Class<com.kwad.components.core.offline.api.obiwan.ObiwanApi> p0, com.kwad.components.offline.obiwan.ObiwanConfigAdapter p1) { }
}
