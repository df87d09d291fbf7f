// Stand-in for the Kuaishou ad SDK's JSON model interface (obfuscated "b"; not served by any registry):
// a model reads itself from a JSONObject and writes itself back.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface b_2 {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
