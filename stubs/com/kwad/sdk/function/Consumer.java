// Stand-in for the Kuaishou ad SDK's Consumer (not served by any registry): takes one value.
package com.kwad.sdk.function;

public interface Consumer<T> {
    void accept(T value);
}
