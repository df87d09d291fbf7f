// Stand-in for the Kuaishou ad SDK's callback (obfuscated "f.a"; not served by any registry).
package com.kwad.sdk.f;

public interface a<T> {
    void accept(T value);
}
