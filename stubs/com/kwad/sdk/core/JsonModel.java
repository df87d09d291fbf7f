// Stand-in for the Kuaishou ad SDK's JSON model interface under its readable name (not served by any registry):
// the same role as b_2, so every JsonModel is also a b_2.
package com.kwad.sdk.core;

public interface JsonModel extends b_2 {
}
