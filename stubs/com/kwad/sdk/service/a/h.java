// Stand-in for the Kuaishou ad SDK's service "h" (obfuscated; not served by any registry): the filter config text for commercial logs.
package com.kwad.sdk.service.a;

public interface h {
    default String Bf() { return com.kwad.sdk.service.ServiceProvider.getConfig().optString("commercialFilter", ""); }
}
