// Stand-in for the Kuaishou ad SDK's JsonFunction (not served by any registry).
package com.kwad.sdk.function;

public interface JsonFunction {
    Object apply(Object input);
}
