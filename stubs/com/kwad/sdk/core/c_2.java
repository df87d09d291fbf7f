// Stand-in for the Kuaishou ad SDK's model factory (obfuscated "c"; not served by any registry): makes the empty
// model a JSON text is parsed into.
package com.kwad.sdk.core;

public interface c_2 {
    b_2 Dt();
}
